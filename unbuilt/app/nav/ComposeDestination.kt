/*
 * Holds one callable that renders one of five composable destinations, with kind choosing which.
 * Each constructor sets kind and spreads its arguments over the shared Any? fields. invoke casts
 * its four arguments, and those fields, back to the types that kind's constructor stored. It then
 * remembers a handler through the Composer and calls the screen composable. Because fields are
 * reused across kinds, a field's name often says nothing about its contents, and only the matching
 * constructor tells what a branch may cast it to.
 */
package app.nav

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems
import app.chat.message.AudioMessage
import app.compose.util2.ComposeUtils
import app.events.ActivityNavigationHandler
import app.nav.routes.NavEffectHandler
import app.nav.routes.NavigationCallback
import app.navigation.entry.NavigationLambda
import navigation.ProfileLauncher
import app.ticket.ChatTicketItem
import app.ui.support.ComposeHelpers
import app.ui4.HomeAction
import app.ui5.TicketLauncher
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.chat.component.SnackBarMessageHandler
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyScreen
import com.mimeza.fromm.feature.fan.auth.screen.email.EmailScreen
import com.mimeza.fromm.feature.mediabox.component.AudioSliderItemView
import com.mimeza.fromm.feature.mediabox.screen.audioslider.AudioSliderState
import com.mimeza.fromm.feature.mediabox.screen.imageslider.ImageSliderScreen
import app.navigation3.j
import app.navigation3.z_2
import java.util.Date
import kotlinx.coroutines.flow.T_2
import kotlinx.coroutines.flow.h_2

/**
 * Flattened composables; [kind] selects which destination content is shown.
 */
class ComposeDestination : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Set to 0 through 4 by the constructors. Values 0 to 3 have their own branches, and any other
     * value, which only the kind 4 constructor sets, falls to the else branch.
     */
    val kind: Int
    /**
     * Holds an ExternalLinkLauncher for kinds 0, 1 and 3, a LazyPagingItems for kind 2 and a T_2
     * for kind 4. All fields are read back with unchecked casts, so a mismatched value fails with
     * ClassCastException only when invoke runs.
     */
    val state: Any?
    val navController: Any?
    val text: Any?
    val context: Any?
    val onClick: Any?
    val onBack: Any?
    val onDismiss: Function<*>

    /**
     * Kind 0 stores profileLauncher in text, the ChatTicketItem in context and the TicketLauncher
     * in onBack, and it stores its own onBack function in onDismiss. Branch 0 reads the fields
     * with exactly this mapping.
     */
    constructor(
        launcher: ExternalLinkLauncher,
        navController: z_2,
        onClick: Function0<Unit>,
        profileLauncher: ProfileLauncher,
        ticketLauncher: ChatTicketItem,
        ticketItem: TicketLauncher,
        onBack: Function1<Any?, Unit>
    ) {
        kind = 0; state = launcher; this.navController = navController; this.onClick = onClick
        text = profileLauncher; context = ticketLauncher; this.onBack = ticketItem
        onDismiss = onBack
    }

    /**
     * Kind 1 puts title in onClick, subTitle in text and the Activity in context, and it keeps the
     * two one-argument callbacks in onDismiss and onBack.
     */
    constructor(
        title: String,
        subTitle: String,
        navController: z_2,
        launcher: ExternalLinkLauncher,
        activity: Activity,
        dismiss: Function1<Any?, Unit>,
        back: Function1<Any?, Unit>
    ) {
        kind = 1; this.onClick = title; text = subTitle
        this.navController = navController; state = launcher
        context = activity; onDismiss = dismiss; onBack = back
    }

    /**
     * Kind 3 uses the same field layout as kind 1 except that context holds a plain Context. The
     * parameter order differs, so callers must match this signature rather than kind 1's.
     */
    constructor(
        title: String,
        subTitle: String,
        dismiss: Function1<Any?, Unit>,
        context: Context,
        back: Function1<Any?, Unit>,
        navController: z_2,
        launcher: ExternalLinkLauncher
    ) {
        kind = 3; this.onClick = title; text = subTitle; onDismiss = dismiss
        this.context = context; this.onBack = back; this.navController = navController
        state = launcher
    }

    /**
     * Kind 2 keeps the paging items in state and the extraTitle string in navController. It puts
     * the playing state in context and three no-argument callbacks in onClick, onBack and
     * onDismiss.
     */
    constructor(
        title: LazyPagingItems<*>,
        extraTitle: String,
        subTitle: String,
        playing: AudioSliderState.PlayingState,
        back: Function0<Unit>,
        activity: Function0<Unit>,
        focus: Function0<Unit>
    ) {
        kind = 2; this.state = title; this.navController = extraTitle; text = subTitle
        context = playing; this.onClick = back; this.onBack = activity; onDismiss = focus
    }

    /**
     * Kind 4 puts the z_2 in navController, the T_2 in state and the two h_2 values in text and
     * context. onDismiss holds the one-argument callback, and onClick and onBack hold no-argument
     * ones.
     */
    constructor(
        initialCode: z_2,
        phone: T_2<*>,
        status: h_2<*>,
        phoneState: h_2<*>,
        dismiss: Function1<Any?, Unit>,
        back: Function0<Unit>,
        focus: Function0<Unit>
    ) {
        kind = 4; this.navController = initialCode; state = phone; this.text = status
        context = phoneState; onDismiss = dismiss; this.onClick = back; this.onBack = focus
    }

    /**
     * Every branch casts p3 to the Composer and p4 to Number. p2 is the navigation entry in kinds
     * 0, 1, 3 and 4, and the page index in kind 2.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as AnimatedContentScope
                p2 as j
                p3 as androidx.compose.runtime.j
                HomeAction.checkScreenArgs(p4 as Number, p1, "\$this\$composable", p2, "it")
                val composer = p3 as Composer
                // The replace group brackets only the remember logic, so the composer's slot for
                // the handler stays apart from the screen content that follows.
                composer.startReplaceGroup(-1312170188)
                val changed = composer.changedInstance(state as ExternalLinkLauncher)
                val navController = this.navController as z_2
                val remembered = composer.changedInstance(navController)
                val onClick = this.onClick as Function0<Unit>
                val changed2 = composer.changedInstance(onClick)
                val text = this.text as ProfileLauncher
                val changed3 = composer.changedInstance(text)
                val context = this.context as ChatTicketItem
                val changed4 = composer.changedInstance(context)
                val onBack = this.onBack as TicketLauncher
                val changed5 = composer.changedInstance(onBack)
                // Composer slots are matched by call position, so the changedInstance calls and
                // this read must happen in the same order on every recomposition. The
                // non-short-circuit or below evaluates every check, so no slot is skipped.
                var rememberedValue = composer.rememberedValue()
                // The handler is rebuilt only when one of its six inputs reports a change or the
                // slot still holds Composer.Empty. Otherwise recomposition reuses the stored instance.
                if (changed or (remembered or (changed2 or (changed3 or (changed4 or changed5)))) or (rememberedValue == Composer.Empty)) {
                    rememberedValue = NavEffectHandler(state as ExternalLinkLauncher, navController, onClick, text, context, onBack)
                    composer.updateRememberedValue(rememberedValue)
                }
                val composeNs = rememberedValue as Function1<Any?, Unit>
                composer.endReplaceGroup()
                // The stored onDismiss, which is the kind 0 constructor's onBack argument, is
                // passed beside the remembered handler and is not remembered itself.
                ComposeUtils.FriendDetailRoute(composeNs, onDismiss as Function1<Any?, Unit>, null, composer, 0)
            }
            1 -> {
                p1 as AnimatedContentScope
                p2 as j
                p3 as androidx.compose.runtime.j
                HomeAction.checkScreenArgs(p4 as Number, p1, "\$this\$composable", p2, "it")
                // If the string from the entry is not a decimal long, toLong throws here. Kind 3
                // instead falls back to the current time for the same key.
                val bundleString = ComposeHelpers.getBundleString(p2, "baseTime").toLong()
                val text = onClick as String
                val string = this.text as String
                val composer = p3 as Composer
                composer.startReplaceGroup(1117147258)
                val navController = this.navController as z_2
                val navigate = composer.changedInstance(navController)
                val launcher = state as ExternalLinkLauncher
                val changed = composer.changedInstance(launcher)
                val activity = context as Activity
                val changed2 = composer.changedInstance(activity)
                var rememberedValue = composer.rememberedValue()
                // The title and subtitle are not change keys because they go straight to
                // ImageSliderScreen. Only the three values the handler captures decide whether it
                // is rebuilt.
                if (navigate or changed or changed2 or (rememberedValue == Composer.Empty)) {
                    rememberedValue = ActivityNavigationHandler(navController, launcher, activity, 0)
                    composer.updateRememberedValue(rememberedValue)
                }
                val onBackNs = rememberedValue as Function1<Any?, Unit>
                composer.endReplaceGroup()
                // The remembered handler comes before the stored dismiss and back callbacks in the
                // screen's parameter list.
                ImageSliderScreen(bundleString, text, string, true, onBackNs, onDismiss as Function1<Any?, Unit>, onBack as Function1<Any?, Unit>, null, composer, 3072)
            }
            // Renders one pager page. p2 is the page index, and p4 is only cast here.
            2 -> {
                p1 as PagerScope
                p2 as Number
                p3 as androidx.compose.runtime.j
                p4 as Number
                // LazyPagingItems.get returns null for a placeholder and records the access so
                // paging can load around it. A null item or any item that is not an AudioMessage
                // renders nothing for this page.
                val item = (state as LazyPagingItems<*>)[p2.toInt()]
                if (item is AudioMessage) {
                    val runningTimec = item.createAt
                    val createAt = item.runningTime
                    AudioSliderItemView(
                        navController as String,
                        text as String,
                        context as AudioSliderState.PlayingState,
                        runningTimec,
                        createAt,
                        onClick as Function0<Unit>,
                        onBack as Function0<Unit>,
                        onDismiss as Function0<Unit>,
                        p3,
                        0
                    )
                }
            }
            3 -> {
                p1 as AnimatedContentScope
                p2 as j
                p3 as androidx.compose.runtime.j
                p4 as Number
                val state = this.state as ExternalLinkLauncher
                val onBack = navController as z_2
                val onClick = this.onBack as Function1<Any?, Unit>
                val onDismiss = context as Context
                // The messageId from the entry is passed to ReplyScreen apart from the
                // constructor's title, which also ends up as a messageId argument.
                val get2 = ComposeHelpers.getBundleString(p2, "messageId")
                val date2 = p2.h.a()
                val get3 = date2?.getString("baseTime")
                val parse2 = get3?.toLongOrNull()
                // A missing bundle, a missing baseTime or a value that is not a number all give
                // Date(), the current time. For example, "123" gives Date(123), 123 ms after the
                // epoch.
                val p1Arg = if (date2 == null || get3 == null || parse2 == null) Date() else Date(parse2)
                val messageId = this.onClick as String
                val string = text as String
                val prevEntry = this.onDismiss as Function1<Any?, Unit>
                val p3 = p3 as Composer
                // Two separate groups each remember one handler. The first is keyed only on the
                // Context and the one-argument callback it captures.
                p3.startReplaceGroup(-1519213544)
                val navigateUpA = p3.changedInstance(onDismiss)
                val changed2 = p3.changedInstance(onClick)
                var rememberedValue2 = p3.rememberedValue()
                if (navigateUpA or changed2 or (rememberedValue2 == Composer.Empty)) {
                    rememberedValue2 = SnackBarMessageHandler(2, onDismiss, onClick)
                    p3.updateRememberedValue(rememberedValue2)
                }
                val onDismiss2 = rememberedValue2 as Function1<Any?, Unit>
                p3.endReplaceGroup()
                p3.startReplaceGroup(-1519171695)
                // Both changedInstance calls run because or on Boolean does not short-circuit,
                // which keeps this group's slot sequence fixed.
                val navigateUpB = p3.changedInstance(onBack) or p3.changedInstance(state)
                var rememberedValue3 = p3.rememberedValue()
                if (navigateUpB or (rememberedValue3 == Composer.Empty)) {
                    rememberedValue3 = NavigationCallback(onBack, state, 3)
                    p3.updateRememberedValue(rememberedValue3)
                }
                val navigateUpA2 = rememberedValue3 as Function1<Any?, Unit>
                p3.endReplaceGroup()
                // ReplyScreen receives the stored title as messageId, then the subtitle, the
                // entry's messageId and the parsed date. These are followed by the stored dismiss
                // callback and the two remembered handlers.
                ReplyScreen(messageId, string, get2, p1Arg, null, prevEntry, onDismiss2, navigateUpA2, p3, 0)
            }
            else -> {
                p1 as AnimatedContentScope
                p2 as j
                p3 as androidx.compose.runtime.j
                p4 as Number
                val onBack = navController as z_2
                val id = kotlin.reflect.jvm.internal.impl.descriptors.annotations.i_2.e(p2)
                // With no bundle or no isMarketingAgree key, the flag defaults to false.
                val isMarketingAgree = p2.h.a()?.getBoolean("isMarketingAgree") ?: false
                // When id is null, no composable is emitted and onBack.d() is called instead. The
                // composer calls in this branch run only when id is present.
                if (id != null) {
                    val state = this.state as T_2<*>
                    val text = this.text as h_2<*>
                    val context = this.context as h_2<*>
                    val composer = p3 as Composer
                    composer.startReplaceGroup(1248786296)
                    val changed3 = composer.changedInstance(onDismiss as Function1<Any?, Unit>)
                    val changed4 = composer.changedInstance(onBack)
                    // The flag is a change key because NavigationLambda captures its current
                    // value. Flipping it therefore rebuilds the handler.
                    val changed5 = composer.changed(isMarketingAgree)
                    val changed6 = composer.changedInstance(onClick as Function0<Unit>)
                    val changed7 = composer.changedInstance(this.onBack as Function0<Unit>)
                    var rememberedValue = composer.rememberedValue()
                    if (changed3 or changed4 or changed5 or changed6 or changed7 or (rememberedValue == Composer.Empty)) {
                        rememberedValue = NavigationLambda(
                            onDismiss as Function1<Any?, Unit>,
                            onBack,
                            isMarketingAgree,
                            onClick as Function0<Unit>,
                            this.onBack as Function0<Unit>
                        )
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val obj = rememberedValue as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    // EmailScreen receives the T_2 and both h_2 values unchanged, along with the
                    // remembered handler.
                    EmailScreen(id, state, text, context, obj, null, composer, 0)
                } else onBack.d()
            }
        }
        // Every kind returns Unit, because the composables emit UI rather than produce a value.
        return Unit
    }
}
