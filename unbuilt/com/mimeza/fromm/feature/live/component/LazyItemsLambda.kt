/*
 * Acts as one four-argument composable lambda whose work depends on variant: 0 renders a reply
 * row, 1 an emoticon item, 2 PasswordScreen for a navigation entry, and any other value
 * AudioEncoder.profileScreen. subject and extra are cast per variant, so their runtime types must
 * match or invocation throws ClassCastException. p3 is always the composer and p2 the index or
 * entry, while p1 is never read. Callback objects are kept via L and i0, and rebuilt when a check
 * is true or L returns i_2.a.
 */
package com.mimeza.fromm.feature.live.component

import androidx.compose.foundation.layout.V_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import auth.PasswordScreenActions
import com.mimeza.fromm.feature.chat.component.emoticon.EmoticonItemImage
import com.mimeza.fromm.feature.chat.component.emoticon.select.component.EmoticonItemAction
import com.mimeza.fromm.feature.fan.auth.route.Direction
import com.mimeza.fromm.feature.fan.auth.screen.password.PasswordScreen
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileViewModel
import app.chat.message.Emoticon
import app.navigation3.j
import app.navigation3.z_2
import helpers.ToStringHelper
import app.holder.AudioEncoder
import info.mqtt.android.service.room.g_2
import live.room.model.Message
import modifiers.ComposeUiHelpers
import reply.ReplySelectAction
import app.typography.ServiceFactory

/**
 * Variant 1 and the default branch have no secondary constructor and are reached only through this
 * one.
 */
class LazyItemsLambda(
    private val subject: Any?,
    private val extra: Any?,
    private val onEvent: (Any?) -> Any?,
    private val variant: Int
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Swaps argument order: navController is stored as subject and onBack as extra, with variant
     * fixed at 2.
     */
    constructor(navController: z_2, onEvent: (Any?) -> Any?, onBack: () -> Any?) :
        this(navController, onBack, onEvent, 2)

    /**
     * Stores replies as subject and selectedReplyId as extra, with variant 0, the reply-row
     * branch.
     */
    constructor(onEvent: (Any?) -> Any?, replies: List<*>, selectedReplyId: String) :
        this(replies, selectedReplyId, onEvent, 0)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (variant) {
            0 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as n_2
                var changed = (p4 as Number).toInt()
                val replies = subject as List<*>
                // Marks the index as changed or unchanged unless the caller already did.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.e(index)) 32 else 16)
                }
                // Worked numbers: changed 16 gives 16 and 0x91 = 16, not 144, so the row renders
                // whatever B() returns. Changed 144 gives 144, so R() runs only if B() is also
                // true.
                if ((changed and 0x91) == 144 && composer.B()) {
                    composer.R()
                } else {
                    composer.X(673847009)
                    // The long-click object is created only when L returns the same object as
                    // i_2.a, and is reused afterwards because no input check forces a rebuild.
                    var longClickValue = composer.L()
                    val empty = androidx.compose.runtime.i_2.a
                    if (longClickValue === empty) {
                        longClickValue = ServiceFactory(18)
                        composer.i0(longClickValue)
                    }
                    val onLongClick = longClickValue as () -> Any?
                    val onReplyClick = onEvent
                    // True when the 0x30 bits of changed equal 32, which is set above when
                    // e(index) returned true, or when either check on the handler or the list is
                    // true. The non-short-circuit or makes every check run each time.
                    val invalid = ((changed and 0x70) == 32) or
                        (ToStringHelper.changedInGroup(composer, false, 673848439, onReplyClick) or composer.i(replies))
                    var clickValue = composer.L()
                    if (invalid || clickValue === empty) {
                        clickValue = ReplySelectAction(index, replies, onReplyClick)
                        composer.i0(clickValue)
                    }
                    val onClick = clickValue as () -> Any?
                    composer.p(false)
                    // The row is marked selected when the reply's id equals extra. Every
                    // replies[index] cast assumes a Message, and an index past the list size
                    // throws.
                    ReplyContent(
                        ComposeUiHelpers.combinedClickable(Modifier, onLongClick, onClick),
                        (replies[index] as Message).nickname,
                        (replies[index] as Message).content,
                        (replies[index] as Message).id == extra as String?,
                        composer,
                        0
                    )
                }
                return Unit
            }
            1 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as n_2
                var changed = (p4 as Number).toInt()
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.e(index)) 32 else 16)
                }
                if ((changed and 0x91) == 144 && composer.B()) {
                    composer.R()
                } else {
                    // subject must be an Emoticon, and an index outside its items throws.
                    val item = (subject as Emoticon).items[index]
                    val image = item.image
                    val thumbnail = item.thumbnail
                    val selected = extra as String? == item.itemId
                    // Example: index 3 yields the test tag emoticon_item_3.
                    val modifier = androidx.compose.foundation.layout.b_2.g(V_2.a).testTag("emoticon_item_$index")
                    composer.X(1380226337)
                    val onSelect = onEvent
                    val invalid = composer.g(onSelect) or composer.i(item)
                    var actionValue = composer.L()
                    if (invalid || actionValue === androidx.compose.runtime.i_2.a) {
                        actionValue = EmoticonItemAction(onSelect, item, 1)
                        composer.i0(actionValue)
                    }
                    val onClick = actionValue as () -> Any?
                    composer.p(false)
                    EmoticonItemImage(image, thumbnail, modifier, selected, null, onClick, null, composer, 0, 80)
                }
                return Unit
            }
            2 -> {
                val entry = p2 as j
                val composer = p3 as n_2
                val onBack = extra as () -> Any?
                val navController = subject as z_2
                // direction comes from the entry via i_2.e and may be null, which leads to d().
                val direction = kotlin.reflect.jvm.internal.impl.descriptors.annotations.i_2.e(entry)
                val arguments = entry.h
                // A null from arguments.a() gives a null email, false isMarketingAgree and a null
                // verifiedKey.
                val email = arguments.a()?.getString("email")
                val isMarketingAgree = arguments.a()?.getBoolean("isMarketingAgree") ?: false
                val verifiedKey = arguments.a()?.getString("verifiedKey")
                // d() runs instead of rendering when direction is null, email is null or empty, or
                // direction is SIGN_UP or RESET_PASSWORD without verifiedKey. For example, SIGN_UP
                // with a non-empty email but no verifiedKey calls d(). Other directions render
                // even without verifiedKey.
                if (direction != null && email != null && email.length != 0) {
                    if (direction == Direction.SIGN_UP && verifiedKey == null) {
                        navController.d()
                    } else if (direction == Direction.RESET_PASSWORD && verifiedKey == null) {
                        navController.d()
                    } else {
                        composer.X(1248895906)
                        // All four checks run, because or does not short-circuit.
                        val invalid = composer.g(onEvent) or composer.i(navController) or
                            composer.g(onBack) or composer.g(email)
                        var actionsValue = composer.L()
                        if (invalid || actionsValue === androidx.compose.runtime.i_2.a) {
                            actionsValue = PasswordScreenActions(onEvent, navController, onBack, email)
                            composer.i0(actionsValue)
                        }
                        val onAction = actionsValue as (Any?) -> Any?
                        composer.p(false)
                        PasswordScreen(direction, email, isMarketingAgree, verifiedKey, onAction, null, composer, 0)
                    }
                } else {
                    navController.d()
                }
                return Unit
            }
            else -> {
                val entry = p2 as j
                val composer = p3 as n_2
                val navController = extra as z_2
                val artiProfileViewModel = subject as ArtiProfileViewModel
                // A missing bundle or id gives an empty artistId rather than leaving the route.
                val artistId = entry.h.a()?.getString("id") ?: ""
                composer.X(-96421306)
                val invalid = composer.i(artiProfileViewModel) or composer.i(navController)
                var navigateValue = composer.L()
                if (invalid || navigateValue === androidx.compose.runtime.i_2.a) {
                    navigateValue = g_2(4, artiProfileViewModel, navController)
                    composer.i0(navigateValue)
                }
                val onNavigate = navigateValue as (Any?) -> Any?
                composer.p(false)
                AudioEncoder.profileScreen(artistId, onNavigate, onEvent, null, composer, 0)
                return Unit
            }
        }
    }
}
