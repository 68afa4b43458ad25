/*
 * Gathers unrelated static helpers in the companion of an abstract class whose subclasses supply
 * describe, formatEntries and logEvent. The helpers fall into groups: theme-attribute lookups that
 * all go through resolveAttribute, mappers from network theme models to UI types, Compose screens,
 * an SEI walker that hands matching payloads to every SampleOutput, and small bit and number
 * helpers. Each Route function resolves a view model when none is given, remembers an event
 * handler keyed on its inputs, and draws a stateless screen from the view model's state. Every
 * Compose function builds a dirty bitmask that decides whether its body may be skipped, and its
 * restart lambda calls it again with bit 0 of changed set.
 */
package app.ui.helpers

import android.content.Context
import android.util.TypedValue
import app.format.normalizePhone
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.S_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.q_2
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.P_2
import androidx.compose.ui.text.r_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.d0_2
import androidx.work.x_2
import appbar.AppBars
import avatar.AvatarImage
import callbacks.ViewModelCallback
import checks.Checks
import com.mimeza.fromm.data.datasource.network.model.ColorModeDataModel
import com.mimeza.fromm.data.datasource.network.model.ThemeDataModel
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.ChatRoomNameActions
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.ChatRoomNameEventHandler
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.ChatRoomNameInput
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.ChatRoomNameViewModel
import com.mimeza.fromm.feature.fan.profile.component.ProfileComponents
import com.mimeza.fromm.feature.fan.profile.screen.mine.editgender.EditGenderActions
import com.mimeza.fromm.feature.fan.profile.screen.mine.editgender.EditGenderEventHandler
import com.mimeza.fromm.feature.fan.profile.screen.mine.editgender.EditGenderViewModel
import com.mimeza.fromm.feature.live.component.HeaderType
import com.mimeza.fromm.feature.live.component.LiveComponents
import com.mimeza.fromm.feature.live.screen.access.AccessActions
import com.mimeza.fromm.feature.live.screen.access.AccessEventHandler
import com.mimeza.fromm.feature.live.screen.access.AccessUiState
import com.mimeza.fromm.feature.live.screen.access.AccessViewModel
import creation.EmptyExtras
import designsystem.DesignCallback
import app.typography.ThemeLocals
import effects.Effects
import extractor.SampleOutput
import guide.GuideIcons
import guide.GuideViewModel
import helper.AccessHelper
import java.util.concurrent.Executor
import loader.LoaderFactories
import loader.LoaderViewModel
import loading.LoadingIndicator
import modifiers.ModifierExt
import owner.LocalOwner
import palette.AppColors
import palette.DarkPalette
import permission.PermissionManager
import provider.ViewModelGetter
import shapes.Shapes
import shared.SharedUi
import terms.TermsIcons
import theme.ThemeDetail
import theme.ThemeInfo
import toolbar.ToolbarAction
import uikit.ClickWrapper
import uikit.ComposeSupport
import v4.Logger
import v4.ParsableBytes
import web.ViewFactories

/**
 * Holds a kind code fixed at construction; only kind 10 changes how toString behaves. None of the
 * companion helpers use an instance or its kind.
 */
abstract class PhoneNumberSanitizer(@JvmField val kind: Int) {

    /**
     * Kind 10 routes toString to the subclass's describe(); every other kind falls back to
     * Any.toString, the class name and hash code form.
     */
    override fun toString(): String = when (kind) {
        10 -> describe()
        else -> super.toString()
    }

    abstract fun describe(): String

    abstract fun formatEntries(textOriginal: String, textModified: List<*>): List<*>

    abstract fun logEvent(text: String)

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 0
        const val TYPE_NONE = 0
        const val TYPE_FOOTER = 0
        const val TYPE_LOADING = 0
        const val TYPE_EMPTY = 0
        const val TYPE_GROUP = 0

        @JvmStatic
        fun resolveBoolean(context: Context, attr: Int, defaultValue: Boolean): Boolean {
            val value = resolveAttribute(context, attr)
            // A missing attribute and a value of any other type, such as a reference or a plain
            // integer, both fall back to defaultValue. A boolean attribute set to false yields
            // data 0 and returns false, not the default.
            if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
                // TypedValue keeps a boolean as an int in data, so any nonzero value counts as
                // true.
                return value.data != 0
            }
            return defaultValue
        }

        @JvmStatic
        fun resolveOrThrow(attr: Int, componentName: String, context: Context): TypedValue {
            // Returns the resolved TypedValue or throws IllegalArgumentException whose text names
            // componentName and the attribute's resource name. getResourceName itself throws
            // Resources.NotFoundException when attr is not a valid resource id, so that exception
            // can surface in place of this one.
            return resolveAttribute(context, attr) ?: throw IllegalArgumentException(
                String.format(
                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName, context.resources.getResourceName(attr)
                )
            )
        }

        @JvmStatic
        fun toThemeDetail(model: ThemeDataModel): ThemeDetail {
            // ThemeInfo receives its values by position, so this order must match its constructor.
            // Optional strings become empty strings, and group is reduced to its ids in list
            // order.
            val info = ThemeInfo(
                model.id,
                model.adminName,
                model.nameOverseas.value,
                model.groupOnly,
                model.bestFriendOnly,
                model.minVersion ?: "",
                model.enabled,
                model.iconId ?: "",
                model.storeUrl ?: "",
                model.group.map { it.id }
            )
            // Missing dark or light title images and a missing splash image become empty strings;
            // iconImage is passed through as it is.
            return ThemeDetail(
                info,
                model.titleImage.dark ?: "",
                model.titleImage.light ?: "",
                model.splashImage ?: "",
                model.iconImage
            )
        }

        @JvmStatic
        fun toColorMap(model: ColorModeDataModel): Map<String, String> =
            mapOf("dark" to (model.dark ?: ""), "light" to (model.light ?: ""))

        // Shifts a text range so that it stays consistent after the removed range is cut out.
        @JvmStatic
        fun adjustRangeForRemoval(range: Long, removed: Long): Long {
            // start and end come from range through P_2.e and P_2.d, removed is read the same way,
            // and P_2.c(removed) is the amount subtracted wherever a bound moves back.
            var start = P_2.e(range)
            var end = P_2.d(range)
            // The ranges overlap when removed starts before range ends and range starts before
            // removed ends. Ranges that only touch, such as range 2..4 and removed 4..6, do not
            // overlap and go to the final else-if, where range is left unchanged.
            if ((P_2.e(removed) < P_2.d(range)) and (P_2.e(range) < P_2.d(removed))) {
                // Range lies wholly inside removed, so it collapses to an empty range at removed's
                // start; range 4..5 inside removed 3..7 becomes 3..3.
                if ((P_2.e(removed) <= P_2.e(range)) and (P_2.d(range) <= P_2.d(removed))) {
                    start = P_2.e(removed)
                    end = start
                } else if ((P_2.e(range) <= P_2.e(removed)) and (P_2.d(removed) <= P_2.d(range))) {
                    // Removed lies inside range, so only the end moves back; range 2..8 with
                    // removed 4..6 keeps start 2 and ends at 8 minus P_2.c(removed).
                    end -= P_2.c(removed)
                } else {
                    // Partial overlap. The overlap test already proved start is below removed's
                    // end, so the first operand of the next test is false here and the branch
                    // rests on whether removed starts after start.
                    val removedStart = P_2.e(removed)
                    if (start >= P_2.d(removed) || removedStart > start) {
                        // Removed starts inside range and runs past its end, so the tail is cut:
                        // range 2..6 with removed 4..9 becomes 2..4.
                        end = P_2.e(removed)
                    } else {
                        // Removed starts before range and ends inside it, so start snaps to
                        // removed's start and end moves back; range 4..9 with removed 2..6 starts
                        // at 2 and ends at 9 minus P_2.c(removed).
                        start = P_2.e(removed)
                        end -= P_2.c(removed)
                    }
                }
            } else if (end > P_2.e(removed)) {
                // No overlap and range ends after removed's start means range lies wholly after
                // removed, so both ends move back by the same amount. A range wholly before
                // removed keeps its values.
                start -= P_2.c(removed)
                end -= P_2.c(removed)
            }
            // The result is a new value built from the adjusted start and end with r_2.b; range
            // itself is not modified.
            return r_2.b(start, end)
        }

        // Resolves an AccessViewModel when none is given, remembers an AccessEventHandler built
        // from it and the other inputs, and renders AccessScreen from the view model's current
        // state.
        @JvmStatic
        fun AccessRoute(
            viewModel: AccessViewModel?,
            state: AccessHelper,
            permissionManager: PermissionManager,
            navigation: (Any?) -> Unit,
            showDialog: (Any?) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            // The key given to startRestartGroup, like every group key below, identifies the group
            // across recompositions and must stay unchanged and distinct from its siblings.
            composer.startRestartGroup(518536113)
            // Each parameter owns three bits: viewModel bits 1-3, forced to 2, then state 4-6,
            // permissionManager 7-9, navigation 10-12 and showDialog 13-15. A changed argument
            // sets the higher value (32, 256, 2048, 16384), an unchanged one the lower (16, 128,
            // 1024, 8192).
            val dirty = changed or 2 or
                    (if (composer.changedInstance(state)) 32 else 16) or
                    (if (composer.changedInstance(permissionManager)) 256 else 128) or
                    (if (composer.changedInstance(navigation)) 2048 else 1024) or
                    (if (composer.changedInstance(showDialog)) 16384 else 8192)
            var currentViewModel = viewModel
            // 0x2493 keeps bit 0 and the bit each slot sets when its argument is unchanged; 9362
            // is 0x2492, that pattern with bit 0 clear. The body is skipped only when no argument
            // changed and the composer allows skipping; a changed state giving 32 already breaks
            // the match.
            if ((dirty and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The missing view model is resolved between startDefaults and endDefaults.
                composer.startDefaults()
                val activeViewModel: AccessViewModel
                // Bit 0 of changed is set only by the restart lambda at the end, which passes back
                // the view model resolved earlier. That value is then reused, so on this path
                // viewModel must be non-null unless the defaults were invalidated.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    activeViewModel = viewModel!!
                } else {
                    composer.startReplaceableGroup(1890788296)
                    // Resolution needs a ViewModelStoreOwner from the composition; without one
                    // this throws IllegalStateException.
                    val owner = LocalOwner.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = SharedUi.viewModelFactory(owner, composer)
                    composer.startReplaceableGroup(1729797275)
                    // Owners that provide default creation extras pass them on to the factory; any
                    // other owner gets EmptyExtras.INSTANCE.
                    val extras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        EmptyExtras.INSTANCE
                    }
                    val created = Effects.viewModelOf(AccessViewModel::class.java, owner, factory, extras, composer)
                    // The two replaceable groups opened above are closed in reverse order before
                    // the created instance is used.
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    activeViewModel = created as AccessViewModel
                }
                // 0xe is viewModel's slot; clearing it leaves only the bits of caller-given
                // arguments for the checks below.
                val dirtyNoDefault = dirty and 0xe.inv()
                // Kept so the restart lambda passes the resolved view model back in rather than
                // the original null.
                currentViewModel = activeViewModel
                composer.endDefaults()
                val context = composer.consume(LocalContext)
                // androidx.lifecycle.compose.a_2.c turns activeViewModel.uiState into the State
                // whose value is read further down.
                val uiState = androidx.lifecycle.compose.a_2.c(activeViewModel.uiState, composer, 0, 7)
                // accent is read from LocalColors and captured by the event handler, so a theme
                // change must rebuild the handler; the composer.changed(accent) check below covers
                // that.
                val accent = composer.consume(ThemeLocals.LocalColors).accent
                composer.startReplaceGroup(-2012148377)
                // True when navigation's slot holds the changed value 2048 or the view model
                // instance differs from the one recorded last time.
                val navigationChanged =
                    ((dirtyNoDefault and 0x1c00) == 2048) or composer.changedInstance(activeViewModel)
                // The handler is rebuilt when any captured input changed: showDialog (16384),
                // permissionManager (256, or an instance check when the slot gives no verdict),
                // navigation or the view model, context, accent or state. Each changed call also
                // records its value, so these calls must run on every pass and in the same order.
                val invalid = ((dirtyNoDefault and 0xe000) == 16384) or
                        (((dirtyNoDefault and 0x380) == 256 || composer.changedInstance(permissionManager)) or
                                navigationChanged or composer.changedInstance(context) or composer.changed(accent)) or
                        composer.changedInstance(state)
                var eventHandler = composer.rememberedValue()
                // Composer.Empty marks the first composition, when nothing has been remembered
                // yet.
                if (invalid || eventHandler === Composer.Empty) {
                    eventHandler = AccessEventHandler(
                        activeViewModel, navigation, permissionManager, state, showDialog, context, accent
                    )
                    composer.updateRememberedValue(eventHandler)
                }
                composer.endReplaceGroup()
                // Remembering the handler keeps the same instance for EventEffect while its inputs
                // stay unchanged.
                Effects.EventEffect(null, eventHandler as (Any?) -> Unit, null, null, null, null, null, composer, 0, 125)
                composer.startReplaceGroup(-2012031682)
                // backAction has no keys, so the DesignCallback(18) made on first composition is
                // kept for the whole life of this group.
                var backAction = composer.rememberedValue()
                if (backAction === Composer.Empty) {
                    backAction = DesignCallback(18)
                    composer.updateRememberedValue(backAction)
                }
                composer.endReplaceGroup()
                // The remembered callback is handed to androidx.activity.compose.b_2.a together
                // with false.
                androidx.activity.compose.b_2.a(false, backAction as () -> Unit, composer, 48, 1)
                // Reading uiState.value here makes this group recompose whenever the view model
                // publishes a new state.
                val screenState = uiState.value
                val screenModifier = androidx.compose.foundation.layout.b_2.z(Modifier)
                composer.startReplaceGroup(-2012026084)
                val modelChanged = composer.changedInstance(activeViewModel)
                var closeAction = composer.rememberedValue()
                // The close action captures only the view model, so it is rebuilt only when that
                // instance changes.
                if (modelChanged || closeAction === Composer.Empty) {
                    closeAction = AccessActions(activeViewModel, 0)
                    composer.updateRememberedValue(closeAction)
                }
                composer.endReplaceGroup()
                AccessScreen(screenState, screenModifier, closeAction as () -> Unit, composer, 0)
            }
            // When endRestartGroup returns a scope, its lambda re-invokes this function with bit 0
            // of changed set, which takes the reuse branch for the view model above.
            composer.endRestartGroup()?.updateScope { nextComposer, _ ->
                AccessRoute(currentViewModel, state, permissionManager, navigation, showDialog, nextComposer, changed or 1)
            }
        }

        // Draws the access guide: a box holding a GuideCard whose message depends on
        // uiState.guideType, and a HeaderBar whose button kind depends on the same value.
        @JvmStatic
        fun AccessScreen(uiState: AccessUiState, modifier: Modifier, onClose: () -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(1139290142)
            // Slots: uiState bits 1-3 (4 changed, 2 same), modifier 4-6 (32/16), onClose 7-9
            // (256/128). The mask 0x93 with 146, which is 0x92, skips only when all three report
            // same and bit 0 is clear.
            val dirty = changed or
                    (if (composer.changed(uiState)) 4 else 2) or
                    (if (composer.changed(modifier)) 32 else 16) or
                    (if (composer.changedInstance(onClose)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The caller's modifier comes first in the chain and the fixed settings are
                // appended after it; the drawable 2131230872 is loaded through coil3 and its
                // result passed to e_2.g.
                val boxModifier = androidx.compose.ui.draw.e_2.g(
                    androidx.compose.foundation.layout.b_2.x(
                        androidx.compose.foundation.g_2.f(modifier.then(V_2.c), q_2.b, w_2.a),
                        0.0f, 0.0f, 0.0f, 48f, 7
                    ),
                    coil3.compose.m_2.e(2131230872, null, composer, 30), null,
                    androidx.compose.ui.layout.e_2.g, 0.0f, null, 54
                )
                val measurePolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.d_2.a, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = androidx.compose.ui.a_2.c(composer, boxModifier)
                val factory = ComposeUiNode.Constructor
                // Node protocol: startReusableNode, then createNode on first insertion or useNode
                // to reuse the existing node, then measure policy, composition locals, key hash
                // and modifier are applied; endNode closes it after the children are emitted.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.b_2.A(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                androidx.compose.runtime.b_2.A(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written on insertion or when the remembered one differs, so a
                // reused node is not rewritten on every pass.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeSupport.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.A(composer, materialized, ComposeUiNode.SetModifier)
                val title = uiState.title
                val guideType = uiState.guideType
                // The ordinal picks both a group key and a message resource: 0 gives 2131951645, 1
                // gives 2131951644, 2 gives 2131951643. Any later ordinal throws from
                // ComposeSupport.missingBranch, so a new guide type needs a branch here and in the
                // header mapping below.
                val ordinal = guideType.ordinal
                val groupKey: Int
                val messageRes: Int
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw ComposeSupport.missingBranch(-1958802994, composer, false)
                        }
                        groupKey = -1958794328
                        messageRes = 2131951643
                    } else {
                        groupKey = -1958797765
                        messageRes = 2131951644
                    }
                } else {
                    groupKey = -1958800937
                    messageRes = 2131951645
                }
                // The message string is read from LocalContext resources inside its own replace
                // group keyed by groupKey, so switching guide type swaps the group rather than
                // reusing the previous string.
                LiveComponents.GuideCard(
                    title, composer.run { startReplaceGroup(groupKey); val text = composer.consume(LocalContext).resources.getString(messageRes); endReplaceGroup(); text }, null,
                    false, false, false, composer, 0, 60
                )
                // Ordinal 0 hides the header's button; 1 and 2 show Close; anything else throws.
                val headerType = when (guideType.ordinal) {
                    0 -> HeaderType.Hide
                    1, 2 -> HeaderType.Close
                    else -> throw NoWhenBranchMatchedException()
                }
                // (dirty shl 18) and 0xe000000 moves onClose's bits 7-9 into bits 25-27 of
                // HeaderBar's flags; 0x380 shifted left by 18 is exactly 0xe000000, so no other
                // bit comes along.
                LiveComponents.HeaderBar(
                    null, null, null, null, null, null, null, headerType, onClose, composer,
                    (dirty shl 18) and 0xe000000, 127
                )
                // Closes the box node; GuideCard and HeaderBar are its children.
                composer.endNode()
            }
            composer.endRestartGroup()?.updateScope { nextComposer, _ ->
                AccessScreen(uiState, modifier, onClose, nextComposer, changed or 1)
            }
        }

        // Draws one guide card: a 48f icon, the title and the description in a column on a
        // surface-colored rounded background.
        @JvmStatic
        fun GuideItem(iconRes: Int, changed: Int, composer: Composer, modifier: Modifier?, title: String, description: String) {
            composer.startRestartGroup(-1117198615)
            // Slots: title bits 1-3, description 4-6, iconRes 7-9, and bits 10-11 forced by 0xc00
            // for the modifier slot, so the modifier never forces recomposition. With mask 0x493
            // the skip pattern is 1170, which is 0x492.
            val dirty = changed or
                    (if (composer.changed(title)) 4 else 2) or
                    (if (composer.changed(description)) 32 else 16) or
                    (if (composer.changed(iconRes)) 256 else 128) or 0xc00
            var currentModifier = modifier
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val colorsLocal = ThemeLocals.LocalColors
                val surface = composer.consume(colorsLocal).surface
                // 16f is used three times: for Shapes.rounded, as the first number given to b_2.u
                // beside 24f, and for the gap after the icon; changing it changes all three.
                val radius = 16f
                val itemModifier = androidx.compose.foundation.layout.b_2.u(
                    androidx.compose.foundation.g_2.f(V_2.a, surface, Shapes.rounded(radius)), radius, 24f
                )
                val measurePolicy = androidx.compose.foundation.layout.q_2.a(
                    androidx.compose.foundation.layout.h_2.c, androidx.compose.ui.d_2.n, composer, 48
                )
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = androidx.compose.ui.a_2.c(composer, itemModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.b_2.A(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                androidx.compose.runtime.b_2.A(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeSupport.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.A(composer, materialized, ComposeUiNode.SetModifier)
                val base = Modifier
                val iconModifier = V_2.j(base, 48f)
                // (dirty shr 6) and 0xe moves iconRes's bits 7-9 down to bits 1-3, the flags of
                // the painter call, so the loader can tell whether the resource id changed.
                val painter = PainterLoader.painter(iconRes, (dirty shr 6) and 0xe, composer)
                androidx.compose.foundation.g_2.b(painter, null, iconModifier, null, null, 0.0f, null, composer, 432, 120)
                androidx.compose.foundation.layout.b_2.e(composer, V_2.d(base, radius))
                val typographyLocal = ThemeLocals.LocalTypography
                val titleStyle = composer.consume(typographyLocal).itemTitle
                // The title gets dirty and 0xe, its own slot, so the text call can skip an
                // unchanged title; the description below gets (dirty shr 3) and 0xe for the same
                // reason.
                p0_2.b(
                    title, null, composer.consume(colorsLocal).textPrimary, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, titleStyle, composer, dirty and 0xe, 0, 65530
                )
                // 8f separates the title from the description.
                androidx.compose.foundation.layout.b_2.e(composer, V_2.d(base, 8f))
                val bodyStyle = composer.consume(typographyLocal).itemBody
                p0_2.b(
                    description, null, composer.consume(colorsLocal).textSecondary, 0L, null, null, null, 0L, null,
                    androidx.compose.ui.text.style.j(3), 0L, 0, false, 0, 0, null, bodyStyle, composer,
                    (dirty shr 3) and 0xe, 0, 65018
                )
                composer.endNode()
                currentModifier = base
            }
            composer.endRestartGroup()?.updateScope { nextComposer, _ ->
                GuideItem(iconRes, changed or 1, nextComposer, currentModifier, title, description)
            }
        }

        // Resolves a ChatRoomNameViewModel, remembers a focus requester and an event handler, and
        // feeds ChatRoomNameScreen with the name field, message, save flag and five view-model
        // callbacks.
        @JvmStatic
        fun ChatRoomNameRoute(
            chatRoomId: String?,
            hostChatRoomId: String,
            viewModel: ChatRoomNameViewModel?,
            navigation: (Any?) -> Unit,
            showDialog: (Any?) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-431784522)
            // Slots: chatRoomId bits 1-3, hostChatRoomId 4-6, viewModel 7-9 forced to 0x80,
            // navigation 10-12, showDialog 13-15; the 0x2493 and 9362 test works as in
            // AccessRoute.
            val dirty = changed or
                    (if (composer.changed(chatRoomId)) 4 else 2) or
                    (if (composer.changed(hostChatRoomId)) 32 else 16) or 0x80 or
                    (if (composer.changedInstance(navigation)) 2048 else 1024) or
                    (if (composer.changedInstance(showDialog)) 16384 else 8192)
            var currentViewModel = viewModel
            if ((dirty and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                val activeViewModel: ChatRoomNameViewModel
                // Same reuse rule as AccessRoute: a restart with valid defaults takes the passed
                // view model, which must then be non-null.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    activeViewModel = viewModel!!
                } else {
                    composer.startReplaceableGroup(1890788296)
                    val owner = LocalOwner.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = SharedUi.viewModelFactory(owner, composer)
                    composer.startReplaceableGroup(1729797275)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        EmptyExtras.INSTANCE
                    }
                    val created = Effects.viewModelOf(ChatRoomNameViewModel::class.java, owner, factory, extras, composer)
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    activeViewModel = created as ChatRoomNameViewModel
                }
                // 0x380 is viewModel's slot; clearing it keeps only caller-given arguments for the
                // handler's key check.
                val dirtyNoDefault = dirty and 0x380.inv()
                currentViewModel = activeViewModel
                composer.endDefaults()
                val uiState = androidx.lifecycle.compose.a_2.c(activeViewModel.uiState, composer, 0, 7)
                composer.startReplaceGroup(-476693235)
                // The focus requester is remembered without keys, so the handler and the screen
                // share one instance for the life of this group; rebuilding the handler does not
                // replace it.
                var focusHolder = composer.rememberedValue()
                if (focusHolder === Composer.Empty) {
                    focusHolder = androidx.compose.ui.focus.m_2()
                    composer.updateRememberedValue(focusHolder)
                }
                val focusRequester = focusHolder as androidx.compose.ui.focus.m_2
                composer.endReplaceGroup()
                composer.startReplaceGroup(-476690313)
                // A change to hostChatRoomId (32), chatRoomId (4), navigation (2048), the view
                // model instance or showDialog (16384) rebuilds the handler, since it captures all
                // of them.
                val invalid = ((dirtyNoDefault and 0x70) == 32) or
                        ((dirtyNoDefault and 0xe) == 4) or
                        ((dirtyNoDefault and 0x1c00) == 2048) or
                        composer.changedInstance(activeViewModel) or
                        ((0xe000 and dirtyNoDefault) == 16384)
                var eventHandler = composer.rememberedValue()
                if (invalid || eventHandler === Composer.Empty) {
                    eventHandler = ChatRoomNameEventHandler(
                        activeViewModel, navigation, chatRoomId, hostChatRoomId, focusRequester, showDialog
                    )
                    composer.updateRememberedValue(eventHandler)
                }
                composer.endReplaceGroup()
                Effects.EventEffect(null, eventHandler as (Any?) -> Unit, null, null, null, null, null, composer, 0, 125)
                val nameField = uiState.value.nameField
                val screenModifier = androidx.compose.foundation.layout.b_2.z(Modifier)
                val message = uiState.value.message
                // current holds one snapshot, so the field and originalName compared in the save
                // check come from the same state.
                val current = uiState.value
                val currentField = current.nameField
                // Saving is allowed only for a non-empty name that differs from the original one
                val nameChanged = (currentField.d() as CharSequence).length > 0 &&
                        current.originalName != currentField.d()
                // Each of the four ChatRoomNameActions gets the view model and an index 0 to 3;
                // all four and the input callback are rebuilt only when the view model instance
                // changes.
                composer.startReplaceGroup(-476663612)
                val firstChanged = composer.changedInstance(activeViewModel)
                var firstAction = composer.rememberedValue()
                if (firstChanged || firstAction === Composer.Empty) {
                    firstAction = ChatRoomNameActions(activeViewModel, 0)
                    composer.updateRememberedValue(firstAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-476658682)
                val secondChanged = composer.changedInstance(activeViewModel)
                var secondAction = composer.rememberedValue()
                if (secondChanged || secondAction === Composer.Empty) {
                    secondAction = ChatRoomNameActions(activeViewModel, 1)
                    composer.updateRememberedValue(secondAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-476661180)
                val thirdChanged = composer.changedInstance(activeViewModel)
                var thirdAction = composer.rememberedValue()
                if (thirdChanged || thirdAction === Composer.Empty) {
                    thirdAction = ChatRoomNameActions(activeViewModel, 2)
                    composer.updateRememberedValue(thirdAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-476656155)
                val fourthChanged = composer.changedInstance(activeViewModel)
                var fourthAction = composer.rememberedValue()
                if (fourthChanged || fourthAction === Composer.Empty) {
                    fourthAction = ChatRoomNameActions(activeViewModel, 3)
                    composer.updateRememberedValue(fourthAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-476653472)
                val inputChanged = composer.changedInstance(activeViewModel)
                var inputAction = composer.rememberedValue()
                if (inputChanged || inputAction === Composer.Empty) {
                    // ChatRoomNameInput takes its index first and the view model second, the
                    // reverse of ChatRoomNameActions, and is cast to a three-argument function for
                    // the screen.
                    inputAction = ChatRoomNameInput(0, activeViewModel)
                    composer.updateRememberedValue(inputAction)
                }
                composer.endReplaceGroup()
                // The callbacks go in the order of their indices 0, 1, 2, 3 and then the input
                // callback; swapping two would wire a button to the wrong action.
                SharedUi.ChatRoomNameScreen(
                    nameField, screenModifier, message, nameChanged, focusRequester,
                    firstAction as () -> Unit, secondAction as () -> Unit, thirdAction as () -> Unit,
                    fourthAction as () -> Unit, inputAction as (Any?, Any?, Any?) -> Unit, composer, 24576
                )
            }
            // The restart lambda passes the resolved view model so the reuse branch above finds
            // it.
            composer.endRestartGroup()?.updateScope { nextComposer, _ ->
                ChatRoomNameRoute(
                    chatRoomId, hostChatRoomId, currentViewModel, navigation, showDialog, nextComposer, changed or 1
                )
            }
        }

        // Draws a clickable column holding either an avatar from imageUrl and imageKey or the
        // customImage slot, followed by the name text.
        @JvmStatic
        fun ProfileItem(
            name: String,
            modifier: Modifier?,
            imageUrl: String?,
            imageKey: String?,
            onClick: (() -> Unit)?,
            customImage: ((Composer, Int) -> Unit)?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(1667961586)
            // Slots: name bits 1-3, modifier 4-6 forced to 0x30, imageUrl 7-9, imageKey 10-12,
            // onClick 13-15, customImage 16-18. In defaults, bit 4 marks imageUrl omitted, 0x10
            // onClick and 0x20 customImage.
            val dirtyName = changed or (if (composer.changed(name)) 4 else 2)
            val dirtyWithModifier = dirtyName or 0x30
            val imageUrlDefault = defaults and 4
            var dirty: Int
            var currentImageUrl = imageUrl
            if (imageUrlDefault != 0) {
                // An omitted imageUrl sets its slot to 0x180 with no equality check, since the
                // value will be the default.
                dirty = dirtyName or 0x1b0
            } else {
                dirty = dirtyWithModifier or (if (composer.changed(imageUrl)) 256 else 128)
            }
            dirty = dirty or (if (composer.changed(imageKey)) 2048 else 1024)
            val onClickDefault = defaults and 0x10
            var currentOnClick = onClick
            if (onClickDefault != 0) {
                dirty = dirty or 0x6000
            } else {
                dirty = dirty or (if (composer.changedInstance(onClick)) 16384 else 8192)
            }
            val customImageDefault = defaults and 0x20
            var currentCustomImage = customImage
            if (customImageDefault != 0) {
                // When the caller already put a verdict for customImage into bits 16-17 of
                // changed, no instance check is made and that verdict stands.
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedInstance(customImage)) 131072 else 65536)
            }
            var currentModifier = modifier
            // 0x12493 with 74898, which is 0x12492, needs bit 0 clear and every slot reporting
            // unchanged before the body is skipped.
            if ((0x12493 and dirty) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Defaults are applied only when the body runs: an empty imageUrl, a remembered
                // no-key DesignCallback(18) for onClick, and null for customImage.
                if (imageUrlDefault != 0) {
                    currentImageUrl = ""
                }
                if (onClickDefault != 0) {
                    composer.startReplaceGroup(-1005373563)
                    var defaultClick = composer.rememberedValue()
                    if (defaultClick === Composer.Empty) {
                        defaultClick = DesignCallback(18)
                        composer.updateRememberedValue(defaultClick)
                    }
                    currentOnClick = defaultClick as () -> Unit
                    composer.endReplaceGroup()
                }
                if (customImageDefault != 0) {
                    currentCustomImage = null
                }
                val base = Modifier
                val columnModifier = androidx.compose.foundation.layout.b_2.x(
                    V_2.d(V_2.q(base), 140f), 0.0f, 0.0f, 0.0f, 16f, 7
                )
                composer.startReplaceGroup(-1005363793)
                // Only a changed onClick (16384) rebuilds the wrapper; a defaulted onClick sets
                // 0x6000, never matches, and keeps the wrapper built on first composition.
                val clickChanged = (dirty and 0xe000) == 16384
                var clickAction = composer.rememberedValue()
                if (clickChanged || clickAction === Composer.Empty) {
                    clickAction = ClickWrapper(2, currentOnClick)
                    composer.updateRememberedValue(clickAction)
                }
                composer.endReplaceGroup()
                // ClickWrapper(2, onClick) is attached to the column modifier through
                // ModifierExt.clickableWith.
                val clickableModifier = ModifierExt.clickableWith(columnModifier, clickAction as () -> Unit)
                val measurePolicy = androidx.compose.foundation.layout.q_2.a(
                    androidx.compose.foundation.layout.h_2.c, androidx.compose.ui.d_2.n, composer, 48
                )
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = androidx.compose.ui.a_2.c(composer, clickableModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.b_2.A(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                androidx.compose.runtime.b_2.A(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeSupport.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.A(composer, materialized, ComposeUiNode.SetModifier)
                // A null customImage, given or defaulted, selects the avatar; otherwise only the
                // slot is rendered.
                if (currentCustomImage == null) {
                    composer.startReplaceGroup(-1461610409)
                    // Avatar flags: imageUrl's bits 7-9 moved to 1-3, 0x30 for the fixed modifier,
                    // and imageKey's bits 10-12 shifted left 3 to bits 13-15.
                    AvatarImage.Avatar(
                        ((dirty shr 6) and 0xe) or 0x30 or ((dirty shl 3) and 0xe000), composer,
                        V_2.j(base, 96f), currentImageUrl, imageKey
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1461439723)
                    // (dirty shr 15) and 0xe hands customImage's own slot to renderSlot.
                    ComposeSupport.renderSlot((dirty shr 15) and 0xe, currentCustomImage, composer, false)
                }
                val textColor = composer.consume(ThemeLocals.LocalColors).textSecondary
                val nameStyle = composer.consume(ThemeLocals.LocalTypography).caption
                // The name gets its own slot, dirty and 0xe, plus 0x30 for the modifier built
                // here.
                p0_2.b(
                    name, androidx.compose.foundation.layout.b_2.x(V_2.m(base, 96f), 0.0f, 8f, 0.0f, 0.0f, 13),
                    textColor, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.j(3), 0L, 2, false, 2,
                    0, null, nameStyle, composer, (dirty and 0xe) or 0x30, 3120, 54776
                )
                composer.endNode()
                currentModifier = base
            }
            // The restart lambda passes the defaults mask again, so omitted arguments are
            // re-derived even though resolved values are passed too.
            composer.endRestartGroup()?.updateScope { nextComposer, _ ->
                ProfileItem(
                    name, currentModifier, currentImageUrl, imageKey, currentOnClick, currentCustomImage,
                    nextComposer, changed or 1, defaults
                )
            }
        }

        // Resolves an EditGenderViewModel, remembers an EditGenderEventHandler and four callbacks,
        // and shows EditGenderScreen with the selected gender and whether it differs from the
        // initial one.
        @JvmStatic
        fun EditGenderRoute(
            origin: Int,
            navigation: (Any?) -> Unit,
            showDialog: (Any?) -> Unit,
            viewModel: EditGenderViewModel?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1814725655)
            // Slots: origin bits 1-3, navigation 4-6, showDialog 7-9, viewModel 10-12 forced by
            // 0x400; the mask 0x493 with 1170 skips when all report unchanged and bit 0 is clear.
            val dirty = changed or
                    (if (composer.changed(origin)) 4 else 2) or
                    (if (composer.changedInstance(navigation)) 32 else 16) or
                    (if (composer.changedInstance(showDialog)) 256 else 128) or 0x400
            var currentViewModel = viewModel
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                val activeViewModel: EditGenderViewModel
                // A restart with valid defaults reuses the view model passed by the restart
                // lambda, which must be non-null then.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    activeViewModel = viewModel!!
                } else {
                    composer.startReplaceableGroup(1890788296)
                    val owner = LocalOwner.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = SharedUi.viewModelFactory(owner, composer)
                    composer.startReplaceableGroup(1729797275)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        EmptyExtras.INSTANCE
                    }
                    val created = Effects.viewModelOf(EditGenderViewModel::class.java, owner, factory, extras, composer)
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    activeViewModel = created as EditGenderViewModel
                }
                // 0x1c00 is viewModel's slot, cleared before the handler's key check.
                val dirtyNoDefault = dirty and 0x1c00.inv()
                currentViewModel = activeViewModel
                composer.endDefaults()
                val uiState = androidx.lifecycle.compose.a_2.c(activeViewModel.uiState, composer, 0, 7)
                composer.startReplaceGroup(1623579575)
                // Here the view model is compared with composer.changed, which uses equality,
                // where the other routes use changedInstance; origin (4), navigation (32) and
                // showDialog (256) also rebuild the handler.
                val invalid = ((dirtyNoDefault and 0xe) == 4) or
                        ((dirtyNoDefault and 0x70) == 32) or
                        composer.changed(activeViewModel) or
                        ((dirtyNoDefault and 0x380) == 256)
                var eventHandler = composer.rememberedValue()
                if (invalid || eventHandler === Composer.Empty) {
                    eventHandler = EditGenderEventHandler(activeViewModel, navigation, origin, showDialog)
                    composer.updateRememberedValue(eventHandler)
                }
                composer.endReplaceGroup()
                Effects.EventEffect(null, eventHandler as (Any?) -> Unit, null, null, null, null, null, composer, 0, 125)
                composer.startReplaceGroup(1623592409)
                val backChanged = composer.changed(activeViewModel)
                var backAction = composer.rememberedValue()
                if (backChanged || backAction === Composer.Empty) {
                    // Index 0 is the back callback; indices 1 and 2 go to the screen's two action
                    // parameters in that order, and ViewModelCallback(26, ...) receives the chosen
                    // value.
                    backAction = EditGenderActions(activeViewModel, 0)
                    composer.updateRememberedValue(backAction)
                }
                composer.endReplaceGroup()
                androidx.activity.compose.b_2.a(false, backAction as () -> Unit, composer, 0, 1)
                val selectedGender = uiState.value.selectedGender
                // Picking the initial gender again reports no change, because the flag compares
                // only selectedGender with initialGender.
                val genderChanged = uiState.value.selectedGender != uiState.value.initialGender
                val screenModifier = androidx.compose.foundation.layout.b_2.z(Modifier)
                composer.startReplaceGroup(1623601229)
                val firstChanged = composer.changed(activeViewModel)
                var firstAction = composer.rememberedValue()
                if (firstChanged || firstAction === Composer.Empty) {
                    firstAction = EditGenderActions(activeViewModel, 1)
                    composer.updateRememberedValue(firstAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1623603920)
                val secondChanged = composer.changed(activeViewModel)
                var secondAction = composer.rememberedValue()
                if (secondChanged || secondAction === Composer.Empty) {
                    secondAction = EditGenderActions(activeViewModel, 2)
                    composer.updateRememberedValue(secondAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1623606771)
                val selectChanged = composer.changed(activeViewModel)
                var selectAction = composer.rememberedValue()
                if (selectChanged || selectAction === Composer.Empty) {
                    selectAction = ViewModelCallback(26, activeViewModel)
                    composer.updateRememberedValue(selectAction)
                }
                composer.endReplaceGroup()
                ProfileComponents.EditGenderScreen(
                    selectedGender, genderChanged, screenModifier, firstAction as () -> Unit,
                    secondAction as () -> Unit, selectAction as (Any?) -> Unit, composer, 0
                )
            }
            // The resolved view model goes back through the restart so the reuse branch finds it.
            composer.endRestartGroup()?.updateScope { nextComposer, _ ->
                EditGenderRoute(origin, navigation, showDialog, currentViewModel, nextComposer, changed or 1)
            }
        }

        // Draws one row: a circular 48f image from imageUrl, the title in the leftover width, a
        // fixed 18f icon, and a formatted count.
        @JvmStatic
        fun CountedItemRow(count: Int, changed: Int, composer: Composer, modifier: Modifier?, imageUrl: String?, title: String) {
            // One drawable serves for both placeholder arguments of the image call.
            val placeholderRes = 2131231200
            composer.startRestartGroup(-1250480170)
            // The slot at bits 1-3 is forced to 6, imageUrl sits in bits 4-6, title 7-9 and count
            // 10-12; with mask 0x493 the skip pattern is 1170.
            val dirty = changed or 6 or
                    (if (composer.changed(imageUrl)) 32 else 16) or
                    (if (composer.changed(title)) 256 else 128) or
                    (if (composer.changed(count)) 2048 else 1024)
            var currentModifier = modifier
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val rowHeight = 64f
                val base = Modifier
                val rowModifier = androidx.compose.foundation.layout.b_2.u(V_2.d(base, rowHeight), 24f, 8f)
                val measurePolicy = S_2.a(androidx.compose.foundation.layout.h_2.a, androidx.compose.ui.d_2.k, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = androidx.compose.ui.a_2.c(composer, rowModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.b_2.A(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                androidx.compose.runtime.b_2.A(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeSupport.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.A(composer, materialized, ComposeUiNode.SetModifier)
                // (dirty shr 3) and 0xe moves imageUrl's bits 4-6 down to bits 1-3, the slot of
                // the image call's first argument; Shapes.circle is given to e_2.b with the 48f
                // size.
                androidx.work.z_2.b(
                    imageUrl, androidx.compose.ui.draw.e_2.b(V_2.j(base, 48f), Shapes.circle), placeholderRes,
                    placeholderRes, null, null, SharedUi.imageFallback, null, composer, (dirty shr 3) and 0xe, 176
                )
                androidx.compose.foundation.layout.b_2.e(composer, V_2.m(base, 16f))
                if (!(1.0f > 0.0f)) {
                    Checks.fail("invalid weight; must be greater than zero")
                }
                // LayoutWeightElement(1.0f, true) gives the title all width left after the image,
                // gaps, icon and count, so the count stays in the row however long the title is.
                val weight = LayoutWeightElement(1.0f, true)
                val typographyLocal = ThemeLocals.LocalTypography
                val titleStyle = composer.consume(typographyLocal).rowTitle
                val colorsLocal = ThemeLocals.LocalColors
                // The title passes (dirty shr 6) and 0xe so the text call sees only title's own
                // slot.
                p0_2.b(
                    title, weight, composer.consume(colorsLocal).textSecondary, 0L, null, null, null, 0L, null, null,
                    0L, 2, false, 1, 0, null, titleStyle, composer, (dirty shr 6) and 0xe, 3120, 55288
                )
                androidx.compose.foundation.layout.b_2.e(composer, V_2.m(base, 12f))
                val iconModifier = V_2.j(base, 18f)
                androidx.compose.foundation.g_2.b(
                    PainterLoader.painter(2131231178, 0, composer), null, iconModifier, null, null, 0.0f, null,
                    composer, 432, 120
                )
                // count is the only format argument inserted into string resource 2131952074.
                val countText = coil3.network.g_2.M(2131952074, arrayOf<Any>(count), composer)
                val countStyle = composer.consume(typographyLocal).label
                p0_2.b(
                    countText, null, composer.consume(colorsLocal).textHint, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, countStyle, composer, 0, 0, 65530
                )
                composer.endNode()
                currentModifier = base
            }
            composer.endRestartGroup()?.updateScope { nextComposer, _ ->
                CountedItemRow(count, changed or 1, nextComposer, currentModifier, imageUrl, title)
            }
        }

        // Builds the guide page: a top bar with a close action above a column with heading,
        // subheading and three GuideItem cards.
        @JvmStatic
        fun GuideContent(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, onClose: () -> Unit) {
            composer.startRestartGroup(1997351930)
            // Bit 1 of defaults marks modifier as omitted; its slot is then set to 6 without a
            // check and Modifier is used.
            val modifierDefault = defaults and 1
            val dirty: Int
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = changed or (if (composer.changed(modifier)) 4 else 2)
            } else {
                dirty = changed
            }
            // If the caller already filled onClose's bits 4-5, that verdict stands; otherwise the
            // instance is compared.
            val fullDirty = if ((changed and 0x30) == 0) {
                dirty or (if (composer.changedInstance(onClose)) 32 else 16)
            } else {
                dirty
            }
            // 0x13 with 18, which is 0x12: skip only when bit 0 is clear and both slots report
            // unchanged.
            if ((fullDirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val base = Modifier
                if (modifierDefault != 0) {
                    currentModifier = base
                }
                // currentModifier is non-null here only if it was given or defaulted; passing null
                // without setting defaults bit 1 throws NullPointerException.
                val screenModifier = currentModifier!!.then(V_2.c)
                val colorsLocal = ThemeLocals.LocalColors
                val backgroundModifier = androidx.compose.foundation.g_2.f(
                    screenModifier, composer.consume(colorsLocal).background, w_2.a
                )
                val top = androidx.compose.foundation.layout.h_2.c
                val columnPolicy = androidx.compose.foundation.layout.q_2.a(top, androidx.compose.ui.d_2.m, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = androidx.compose.ui.a_2.c(composer, backgroundModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                androidx.compose.runtime.b_2.A(composer, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                androidx.compose.runtime.b_2.A(composer, localMap, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeSupport.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                androidx.compose.runtime.b_2.A(composer, materialized, setModifier)
                // onClose reaches the page only through this ToolbarAction; nothing else here
                // calls it.
                AppBars.TopBar(null, null, null, ToolbarAction(true, onClose, GuideIcons.close, 8), composer, 0, 7)
                val scrollModifier = androidx.compose.foundation.layout.b_2.v(
                    androidx.compose.foundation.g_2.t(V_2.a, androidx.compose.foundation.g_2.s(composer), true),
                    24f, 0.0f, 2
                )
                // The inner column is a second node inside the outer one; it reuses factory and
                // setters, and the two endNode calls at the end close the inner node first, then
                // the outer.
                val innerPolicy = androidx.compose.foundation.layout.q_2.a(top, androidx.compose.ui.d_2.n, composer, 48)
                val innerKeyHash = composer.compoundKeyHash
                val innerLocalMap = composer.currentCompositionLocalMap
                val innerMaterialized = androidx.compose.ui.a_2.c(composer, scrollModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.b_2.A(composer, innerPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.A(composer, innerLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                    ComposeSupport.updateCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.A(composer, innerMaterialized, setModifier)
                val title = coil3.network.g_2.L(2131952897, composer)
                val typographyLocal = ThemeLocals.LocalTypography
                val headingStyle = composer.consume(typographyLocal).heading
                // The title color is primaryState.value cast to q_2; a value of another type
                // throws ClassCastException.
                p0_2.b(
                    title, null, (composer.consume(colorsLocal).primaryState.value as q_2).a, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composer, 0, 0, 65530
                )
                // Each r_2.g call pairs the base modifier and a number with a string resource: 12f
                // here, then 48f, 16f and 16f for the three card titles.
                val subtitle = cn.jiguang.ab.r_2.g(base, 12f, composer, 2131952896, composer)
                val subheadingStyle = composer.consume(typographyLocal).subheading
                p0_2.b(
                    subtitle, null, composer.consume(colorsLocal).textTertiary, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, subheadingStyle, composer, 0, 0, 65530
                )
                // Each GuideItem gets changed 0, so it runs its own checks on title, description
                // and icon instead of taking flags from this caller.
                GuideItem(
                    2131231187, 0, composer, null, cn.jiguang.ab.r_2.g(base, 48f, composer, 2131952890, composer),
                    coil3.network.g_2.L(2131952893, composer)
                )
                val gap = 16f
                GuideItem(
                    2131231184, 0, composer, null, cn.jiguang.ab.r_2.g(base, gap, composer, 2131952891, composer),
                    coil3.network.g_2.L(2131952894, composer)
                )
                GuideItem(
                    2131231162, 0, composer, null, cn.jiguang.ab.r_2.g(base, gap, composer, 2131952892, composer),
                    coil3.network.g_2.L(2131952895, composer)
                )
                // 32f ends the list, then the two endNode calls close the scroll column and the
                // outer column, in that order.
                androidx.compose.foundation.layout.b_2.e(composer, V_2.d(base, 32f))
                composer.endNode()
                composer.endNode()
            }
            composer.endRestartGroup()?.updateScope { nextComposer, _ ->
                GuideContent(changed or 1, defaults, nextComposer, currentModifier, onClose)
            }
        }

        // Resolves a GuideViewModel, registers a remembered callback for it, and renders
        // GuideContent with onClickClose.
        @JvmStatic
        fun GuideRoute(viewModel: GuideViewModel?, onClickClose: () -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(1026236997)
            // viewModel's slot is forced to 2 and onClickClose sits in bits 4-6, so mask 0x13 with
            // 18 skips when the callback is unchanged and bit 0 is clear.
            val dirty = changed or 2 or (if (composer.changedInstance(onClickClose)) 32 else 16)
            var currentViewModel = viewModel
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                // On a restart with valid defaults the passed viewModel is kept as it is.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(1890788296)
                    val owner = LocalOwner.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = SharedUi.viewModelFactory(owner, composer)
                    composer.startReplaceableGroup(1729797275)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        EmptyExtras.INSTANCE
                    }
                    val created = Effects.viewModelOf(GuideViewModel::class.java, owner, factory, extras, composer)
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    currentViewModel = created as GuideViewModel
                }
                val dirtyNoDefault = dirty and 0xe.inv()
                composer.endDefaults()
                composer.startReplaceGroup(-412810087)
                val modelChanged = composer.changedInstance(currentViewModel)
                var lifecycleObserver = composer.rememberedValue()
                if (modelChanged || lifecycleObserver === Composer.Empty) {
                    // ViewModelCallback(9, vm) is keyed on the view model instance and handed to
                    // androidx.lifecycle.compose.a_2.a.
                    lifecycleObserver = ViewModelCallback(9, currentViewModel)
                    composer.updateRememberedValue(lifecycleObserver)
                }
                composer.endReplaceGroup()
                androidx.lifecycle.compose.a_2.a(null, lifecycleObserver as (Any?) -> Unit, composer, 6)
                // dirtyNoDefault and 0x70 passes onClickClose's slot at the same bits 4-6 that
                // GuideContent uses for onClose. Defaults 0 means the modifier must be non-null,
                // which b_2.z(Modifier) provides.
                GuideContent(
                    dirtyNoDefault and 0x70, 0, composer,
                    androidx.compose.foundation.layout.b_2.z(Modifier), onClickClose
                )
            }
            composer.endRestartGroup()?.updateScope { nextComposer, _ ->
                GuideRoute(currentViewModel, onClickClose, nextComposer, changed or 1)
            }
        }

        // Shows a top bar with back and agree actions over a hosted view built by ViewFactories,
        // with a loading indicator while a shared loading flag is true.
        @JvmStatic
        fun AgreementWebScreen(url: String?, onBack: () -> Unit, onAgree: () -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1702910996)
            // Slots: url bits 1-3, onBack 4-6, onAgree 7-9; the mask 0x93 with 146 skips when all
            // three are unchanged and bit 0 is clear.
            val dirty = changed or
                    (if (composer.changed(url)) 4 else 2) or
                    (if (composer.changedInstance(onBack)) 32 else 16) or
                    (if (composer.changedInstance(onAgree)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(1720405474)
                var loadingHolder = composer.rememberedValue()
                if (loadingHolder === Composer.Empty) {
                    // The loading flag starts true and is remembered without keys, so it outlives
                    // url changes; the view factory is the only code in this function that
                    // receives it.
                    loadingHolder = androidx.compose.runtime.b_2.u(true)
                    composer.updateRememberedValue(loadingHolder)
                }
                val loading = loadingHolder as MutableState<Boolean>
                composer.endReplaceGroup()
                composer.startReplaceGroup(1720407085)
                // The back wrapper is rebuilt only when onBack's slot reports changed (32).
                val backChanged = (dirty and 0x70) == 32
                var backAction = composer.rememberedValue()
                if (backChanged || backAction === Composer.Empty) {
                    backAction = ClickWrapper(23, onBack)
                    composer.updateRememberedValue(backAction)
                }
                composer.endReplaceGroup()
                androidx.activity.compose.b_2.a(false, backAction as () -> Unit, composer, 0, 1)
                val fill = V_2.c
                val screenModifier = androidx.compose.foundation.layout.b_2.z(fill)
                val columnPolicy = androidx.compose.foundation.layout.q_2.a(
                    androidx.compose.foundation.layout.h_2.c, androidx.compose.ui.d_2.m, composer, 0
                )
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = androidx.compose.ui.a_2.c(composer, screenModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                androidx.compose.runtime.b_2.A(composer, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                androidx.compose.runtime.b_2.A(composer, localMap, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeSupport.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                androidx.compose.runtime.b_2.A(composer, materialized, setModifier)
                // onBack is wired twice: to the toolbar's back action here and, wrapped as
                // backAction, to b_2.a above.
                AppBars.TopBar(
                    null, null, ToolbarAction(false, onBack, TermsIcons.back, 9),
                    ToolbarAction(false, onAgree, TermsIcons.agree, 9), composer, 0, 3
                )
                val boxModifier = androidx.compose.foundation.g_2.f(
                    fill, composer.consume(ThemeLocals.LocalColors).background, w_2.a
                )
                val boxPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.d_2.a, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocalMap = composer.currentCompositionLocalMap
                val boxMaterialized = androidx.compose.ui.a_2.c(composer, boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.b_2.A(composer, boxPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.A(composer, boxLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    ComposeSupport.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.A(composer, boxMaterialized, setModifier)
                composer.startReplaceGroup(1392638116)
                val urlChanged = (dirty and 0xe) == 4
                var viewFactory = composer.rememberedValue()
                // A url change (slot value 4) builds a new factory, which gets the same loading
                // state even if it is already false.
                if (urlChanged || viewFactory === Composer.Empty) {
                    viewFactory = ViewFactories(24, url, loading)
                    composer.updateRememberedValue(viewFactory)
                }
                composer.endReplaceGroup()
                androidx.compose.ui.viewinterop.g_2.a(
                    viewFactory as (Context) -> android.view.View, fill, null, composer, 48, 4
                )
                composer.startReplaceGroup(1392656766)
                // Reading loading.value subscribes this group, so the indicator leaves on the next
                // composition after the flag turns false.
                if (loading.value) {
                    LoadingIndicator.Show(0, 1, composer, null)
                }
                androidx.compose.material3.e0_2.v(composer, false, true, true)
            }
            composer.endRestartGroup()?.updateScope { nextComposer, _ ->
                AgreementWebScreen(url, onBack, onAgree, nextComposer, changed or 1)
            }
        }

        // Walks SEI messages from data's current position and hands payloads that pass the header
        // checks to consumeCcData, which writes them to every output.
        @JvmStatic
        fun consumeSei(presentationTimeUs: Long, data: ParsableBytes, outputs: Array<SampleOutput>) {
            while (true) {
                // One or zero bytes left cannot hold a message header, so the walk ends.
                if (data.bytesLeft() <= 1) {
                    return
                }
                // Payload type and size are each encoded as a run of 0xFF bytes plus a final byte
                var payloadType = 0
                // The type is the sum of its bytes and goes on while a byte is 255: bytes 0xFF
                // 0x05 give 260, a lone 0x04 gives 4. Running out of bytes marks it -1; the size
                // below is read the same way.
                do {
                    if (data.bytesLeft() == 0) {
                        payloadType = -1
                        break
                    }
                    val typeByte = data.readUnsignedByte()
                    payloadType += typeByte
                } while (typeByte == 255)
                var payloadSize = 0
                do {
                    if (data.bytesLeft() == 0) {
                        payloadSize = -1
                        break
                    }
                    val sizeByte = data.readUnsignedByte()
                    payloadSize += sizeByte
                } while (sizeByte == 255)
                // The next position is fixed before any payload byte is read, so the header reads
                // below may stop anywhere and the walk still resumes right after the payload.
                var nextPosition = data.position + payloadSize
                // A size of -1 or one larger than the bytes left counts as malformed: a warning is
                // logged and position jumps to the limit, which ends the loop on its next check. A
                // type that ran out leaves no bytes, so its size is -1 too.
                if (payloadSize != -1 && payloadSize <= data.bytesLeft()) {
                    // Only payload type 4 with at least 8 bytes is inspected; every other payload
                    // is skipped whole.
                    if (payloadType == 4 && payloadSize >= 8) {
                        val headerByte = data.readUnsignedByte()
                        val provider = data.readUnsignedShort()
                        var identifier = 0
                        // Provider 49 has an extra 4-byte identifier before the data type and
                        // provider 47 one extra byte after it, so the read order depends on the
                        // provider.
                        if (provider == 49) {
                            identifier = data.readInt()
                        }
                        val dataType = data.readUnsignedByte()
                        if (provider == 47) {
                            data.skipBytes(1)
                        }
                        // All must hold: header byte 181, provider 49 or 47, data type 3, and for
                        // provider 49 identifier 1195456820.
                        var matches = headerByte == 181 && (provider == 49 || provider == 47) && dataType == 3
                        if (provider == 49) {
                            matches = matches and (identifier == 1195456820)
                        }
                        if (matches) {
                            consumeCcData(presentationTimeUs, data, outputs)
                        }
                    }
                } else {
                    Logger.warn("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
                    nextPosition = data.limit
                }
                data.setPosition(nextPosition)
            }
        }

        @JvmStatic
        fun consumeCcData(presentationTimeUs: Long, data: ParsableBytes, outputs: Array<SampleOutput>) {
            // Only a flags byte with 0x40 set writes data. The entry count is flags and 0x1f with
            // 3 bytes each: flags 0x45 gives 5 entries and 15 bytes, while 0x05 lacks 0x40 and
            // writes nothing.
            val flags = data.readUnsignedByte()
            if (flags and 0x40 != 0) {
                // One byte between the flags and the entries is skipped unread.
                data.skipBytes(1)
                val sampleSize = (flags and 0x1f) * 3
                val sampleStart = data.position
                for (output in outputs) {
                    // Rewinding to sampleStart before each write gives every output the same
                    // bytes.
                    data.setPosition(sampleStart)
                    output.writeData(sampleSize, data)
                    // With the time -9223372036854775807 the data is still written but no
                    // metadata; otherwise each output gets the time, 1, sampleSize, 0 and null.
                    if (presentationTimeUs != -9223372036854775807L) {
                        output.writeMetadata(presentationTimeUs, 1, sampleSize, 0, null)
                    }
                }
            }
        }

        // Returns a new 16-byte block equal to the input shifted left one bit as a 128-bit
        // big-endian value, with 0x87 XORed into the last byte when the input's top bit was set;
        // the input array is not changed.
        @JvmStatic
        fun doubleBlock(block: ByteArray): ByteArray {
            // Any length other than 16, empty included, throws IllegalArgumentException.
            if (block.size != 16)
                throw IllegalArgumentException("value must be a block.")
            val result = ByteArray(16)
            for (i in 0..15) {
                // Each byte moves up one bit and takes the top bit of the next byte as its new low
                // bit; the last byte only shifts. Bytes 0x01 then 0x80 become 0x03 then 0x00.
                val shifted = (block[i].toInt() shl 1 and 0xfe).toByte()
                result[i] = shifted
                if (i < 15)
                    result[i] = ((block[i + 1].toInt() shr 7 and 0x01) or shifted.toInt()).toByte()
            }
            // block[0].toInt() is sign-extended, so shr 7 gives -1 when its top bit is set and 0
            // otherwise; masking with 0x87 XORs either 0x87 or 0. A block of 0x80 and fifteen
            // zeros yields fifteen zeros and 0x87.
            result[15] = ((block[0].toInt() shr 7 and 0x87) xor result[15].toInt()).toByte()
            return result
        }

        // Returns one float from the packed long of pagerState.n(): the high 32 bits when j().e is
        // Orientation.Horizontal, the low 32 bits otherwise.
        @JvmStatic
        fun getPageOffset(pagerState: androidx.compose.foundation.pager.s_2): Float =
            if (pagerState.j().e == Orientation.Horizontal) {
                // Float.fromBits keeps the raw bit pattern, so a high word of 0x3F800000 reads as
                // 1.0f.
                pagerState.n().let { value ->
                    Float.fromBits((value shr 32).toInt())
                }
            } else {
                pagerState.n().let { value ->
                    Float.fromBits((value and 0xFFFFFFFF).toInt())
                }
            }

        // Returns the result of normalizePhone for the same two arguments without change.
        @JvmStatic
        fun truncateByCountry(str: String, phoneCountryCode: String): String = normalizePhone(str, phoneCountryCode)

        // Gets the LoaderViewModel for owner through a ViewModelGetter built with
        // LoaderFactories.FACTORY and empty extras.
        @JvmStatic
        fun obtainViewModel(owner: d0_2): LoaderViewModel {
            val factory = LoaderFactories.FACTORY
            val extras = EmptyExtras.INSTANCE
            val provider = ViewModelGetter(owner, factory, extras)
            val modelClass = LoaderViewModel::class
            // A class with no qualified name, such as a local or anonymous class, has no stable
            // key and is rejected with IllegalArgumentException.
            val className = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key is the default-key prefix plus the qualified class name, the form
            // androidx.lifecycle's ViewModelProvider uses for a lookup without an explicit key.
            return provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className") as LoaderViewModel
        }

        // Returns the 53-bit significand of value as a long: the 52 stored fraction bits with the
        // implicit leading bit added for normal numbers, or shifted left one for zero and
        // subnormals.
        @JvmStatic
        fun doubleToMantissaBits(value: Double): Long {
            // isNormalValue turns away NaN and infinities; zero and subnormals pass.
            if (!isNormalValue(value))
                throw IllegalArgumentException("not a normal value")
            val exp = Math.getExponent(value)
            val mantissa = value.toRawBits() and 0x0fffffffffffffL
            // getExponent gives -1023 for zero and subnormals. 1.0 has fraction 0 and yields 1L
            // shl 52, 4503599627370496; the smallest subnormal has fraction 1 and yields 2; 0.0
            // yields 0.
            return if (exp == -1023) {
                // subnormal: there is no implicit leading bit
                mantissa shl 1
            } else {
                // mask in the implicit 53rd bit
                mantissa or (1L shl 52)
            }
        }

        // Scans listState.h().k in order and returns q of the first element whose a equals index,
        // or null when none matches; an element of another type throws ClassCastException in the
        // cast.
        @JvmStatic
        fun findItemByIndex(listState: androidx.compose.foundation.lazy.o_2, index: Int): Int? {
            val item = (listState.h().k as Iterable<*>).firstOrNull {
                (it as androidx.compose.foundation.lazy.j).a == index
            } as androidx.compose.foundation.lazy.j?

            return item?.q
        }

        // getExponent gives 1024 only for NaN and infinities, so this holds for every finite
        // value, zero and subnormals included.
        @JvmStatic
        fun isNormalValue(value: Double) = Math.getExponent(value) <= 1023

        // Returns true when the sign of a chosen value agrees with pagerState.j().h; the value is
        // -delta when pagerState.o() is true, else the offset from getPageOffset.
        @JvmStatic
        fun packedDate(pagerState: androidx.compose.foundation.pager.s_2, delta: Float): Boolean {

            val h = pagerState.j().h
            // i is 1 for a value above zero and 0 otherwise, exactly zero included; the result is
            // true for i 1 with h true or i 0 with h false. With o() false, offset -0.3 and h
            // false, the result is true.
            val i = if (if (pagerState.o()) {
                    -delta
                } else {
                    getPageOffset(pagerState)
                } > 0.0f
            ) 1 else 0
            return i != 0 && h || i == 0 && !h
        }

        @JvmStatic
        fun traceFuture(
            tracer: androidx.work.h_2,
            label: String,
            executor: Executor,
            ablock: () -> Unit
        ): androidx.work.h_2 {
            // A fresh F_2(0) is shared by the task built below and the returned h_2.
            val operationState = androidx.lifecycle.F_2(0)
            // x_2 receives executor, tracer, label, ablock and the shared state, and l_2.e wraps
            // it into the future.
            val future = androidx.concurrent.futures.l_2.e(x_2(executor, tracer, label, ablock, operationState))
            // The returned h_2 is a new object pairing the state with that future; the tracer
            // passed in is not the one returned.
            return androidx.work.h_2(operationState, future)
        }

        @JvmStatic
        fun buildColorPalette(): AppColors {
            // AppColors takes DarkPalette color1 to color61 by position and then true, so the
            // order must match its constructor; each call builds a new instance.
            return AppColors(
                DarkPalette.color1,
                DarkPalette.color2,
                DarkPalette.color3,
                DarkPalette.color4,
                DarkPalette.color5,
                DarkPalette.color6,
                DarkPalette.color7,
                DarkPalette.color8,
                DarkPalette.color9,
                DarkPalette.color10,
                DarkPalette.color11,
                DarkPalette.color12,
                DarkPalette.color13,
                DarkPalette.color14,
                DarkPalette.color15,
                DarkPalette.color16,
                DarkPalette.color17,
                DarkPalette.color18,
                DarkPalette.color19,
                DarkPalette.color20,
                DarkPalette.color21,
                DarkPalette.color22,
                DarkPalette.color23,
                DarkPalette.color24,
                DarkPalette.color25,
                DarkPalette.color26,
                DarkPalette.color27,
                DarkPalette.color28,
                DarkPalette.color29,
                DarkPalette.color30,
                DarkPalette.color31,
                DarkPalette.color32,
                DarkPalette.color33,
                DarkPalette.color34,
                DarkPalette.color35,
                DarkPalette.color36,
                DarkPalette.color37,
                DarkPalette.color38,
                DarkPalette.color39,
                DarkPalette.color40,
                DarkPalette.color41,
                DarkPalette.color42,
                DarkPalette.color43,
                DarkPalette.color44,
                DarkPalette.color45,
                DarkPalette.color46,
                DarkPalette.color47,
                DarkPalette.color48,
                DarkPalette.color49,
                DarkPalette.color50,
                DarkPalette.color51,
                DarkPalette.color52,
                DarkPalette.color53,
                DarkPalette.color54,
                DarkPalette.color55,
                DarkPalette.color56,
                DarkPalette.color57,
                DarkPalette.color58,
                DarkPalette.color59,
                DarkPalette.color60,
                DarkPalette.color61,
                true
            )
        }

        // Resolves attr against the context's theme, following references since resolveRefs is
        // true; returns a new TypedValue on success and null when the theme does not define the
        // attribute.
        @JvmStatic
        fun resolveAttribute(context: Context, attr: Int): TypedValue? {
            val value = TypedValue()
            if (context.theme.resolveAttribute(attr, value, true)) {
                return value
            }
            return null
        }
    }

}
