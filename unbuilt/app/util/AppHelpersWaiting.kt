/*
 * Pairs composable functions that take an explicit composer and changed or default flags with
 * standalone helpers: a vector-drawable XML reader, Vorbis header and comment parsers, a
 * byte-string options trie, an AudioManager accessor and a ripple container lookup. Each
 * composable folds per-argument checks into a dirty mask, calls R() instead of its body when the
 * masked value matches and B() is true, and then gives t()'s scope a restart object holding its
 * arguments. loadVectorImageResource caches parseVectorImage's result in the composer.
 * buildOptions sorts and prunes its inputs before buildOptionsTrie writes them, and
 * readCommentHeader opens with checkVorbisHeader.
 */
package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Shader
import android.media.AudioManager
import android.os.Looper
import android.util.Base64
import android.util.TypedValue
import android.util.Xml
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.compose.animation.core.t_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.S_2
import androidx.compose.foundation.layout.U_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.d0_2
import androidx.compose.material3.f0_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.j
import androidx.compose.runtime.n_2
import androidx.compose.ui.graphics.N_2
import androidx.compose.ui.graphics.vector.E_2
import androidx.compose.ui.graphics.vector.H_2
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.s_2
import androidx.work.z_2
import buttons.ButtonsRestart
import callbacks.ViewModelLambda
import com.google.android.exoplayer2.ParserException
import com.mimeza.fromm.R
import com.mimeza.fromm.core.platform.lifecycle.IndexedActionFunction
import com.mimeza.fromm.fan.AppFeature
import com.mimeza.fromm.feature.chat.component.ChatComponents
import com.mimeza.fromm.feature.chat.component.emoticon.select.component.EmoticonComponentLambda
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ChatSearchMatches
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ChatSearchState
import com.mimeza.fromm.feature.fan.settings.screen.alarm.AlarmComposableSingletons
import com.mimeza.fromm.feature.fan.settings.screen.alarm.AlarmLifecycleEffects
import com.mimeza.fromm.feature.fan.settings.screen.alarm.AlarmRowClick
import com.mimeza.fromm.feature.fan.settings.screen.alarm.AlarmSettingsRouteRestart
import com.mimeza.fromm.feature.fan.settings.screen.alarm.AlarmState
import com.mimeza.fromm.feature.fan.settings.screen.alarm.AlarmSwitchChange
import com.mimeza.fromm.feature.fan.settings.screen.alarm.AlarmViewModel
import com.mimeza.fromm.feature.ticket.route.TicketNavGraph
import dialog.ButtonTextContent
import dialog.ConfirmButtonTextContent
import dialog.ConfirmDialogRestart
import dialog.DialogContent
import home.HomeFeature
import info.InfoRowRestart
import messages.MessagesPanelRestart
import okio.ByteString
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import palette.AppColors
import placeholders.PlaceholderRestart
import rows.RowRestart
import search.SearchNavigationRestart
import theme.ActionLambda
import app.typography.AppTypography
import app.typography.ThemeLocals
import ticket.TicketRouteRestart
import toggles.ToggleRestart
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import theme.LocalAppColors
import theme.LocalAppTypography

// The rest of app.util.AppHelpers: members that wait on types nobody holds yet. Move each into
// AppHelpers' companion when it compiles.
abstract class AppHelpersWaiting {

    /**
     * This is the class's only abstract member: a concrete subclass must supply it, and nothing in
     * the companion calls it.
     */
    abstract fun draw(target: S4.u_2, x: Float, y: Float)

    companion object {

        // Holds the cache for getAudioManager. The field is public and mutable, so code outside
        // that synchronized method can also read or replace it without taking the lock.
        var audioManager: AudioManager? = null

        // Takes the Context from the composer and then decides whether to parse again. resId,
        // resources, theme and configuration each go to e or g, and the results are joined with
        // the non-short-circuit or, so all four calls run on every pass even after one returns
        // true. The parsed image is stored with i0 and reused while every check returns false and
        // L() yields something other than i_2.a.
        fun loadVectorImageResource(resId: Int, composer: j): androidx.compose.ui.graphics.vector.f_2 {
            val localContext = AndroidCompositionLocals_androidKt.b
            val composerImpl = composer as n_2
            val context = composerImpl.k(localContext) as Context
            val resources = z_2.H(composerImpl)
            val theme = context.theme
            val configuration = resources.configuration
            val keysChanged = composerImpl.e(resId) or composerImpl.g(resources) or composerImpl.g(theme)
            val invalid = composerImpl.g(configuration) or keysChanged
            var cached = composerImpl.L()
            if (invalid || cached === androidx.compose.runtime.i_2.a) {
                // The true argument makes getValue resolve references, and the TypedValue's
                // changingConfigurations is handed on to parseVectorImage.
                val value = TypedValue()
                resources.getValue(resId, value, true)
                val parser: XmlResourceParser = resources.getXml(resId)
                // In XmlPullParser, event 2 is START_TAG and 1 is END_DOCUMENT. The loop skips
                // prologue events until it reaches the root element or the end, and reaching the
                // end with no root element throws.
                var type = parser.next()
                while (type != 2 && type != 1) {
                    type = parser.next()
                }
                if (type != 2) {
                    throw XmlPullParserException("No start tag found")
                }
                cached = parseVectorImage(theme, resources, parser, value.changingConfigurations).a
                composerImpl.i0(cached)
            }
            return cached as androidx.compose.ui.graphics.vector.f_2
        }

        // Makes seven reads: one u() for the type and six for the letters, which is why a() must
        // be at least 7. With quiet set, every failed test returns false; without it, each failure
        // throws ParserException. The type in the message is hexadecimal, so an expectedType of 3
        // prints "3" and one of 10 would print "a".
        fun checkVorbisHeader(
            expectedType: Int,
            header: v4.p_2,
            quiet: Boolean
        ): Boolean {
            if (header.a() < 7) {
                if (!quiet) throw ParserException.a(
                    "too short header: " + header.a(),
                    null
                )
                return false
            }
            if (header.u() != expectedType) {
                if (!quiet) throw ParserException.a(
                    "expected header type ${
                        Integer.toHexString(
                            expectedType
                        )
                    }", null
                )
                return false
            }
            // && stops at the first letter that does not match, so after a false result the
            // remaining letters stay unread.
            if (header.u() == 118 &&  // 'v'
                header.u() == 111 &&  // 'o'
                header.u() == 114 &&  // 'r'
                header.u() == 98 &&   // 'b'
                header.u() == 105 &&  // 'i'
                header.u() == 115
            ) { // 's'
                return true
            }

            if (!quiet) {
                throw ParserException.a("expected characters 'vorbis'", null)
            }

            return false
        }

        // The dirty mask gives isPushAllowed the lowest slot (4 when h returns true, otherwise 2),
        // forces 0x10 into the view model's slot and puts 256 or 128 in onViewClosed's slot. With
        // changed at 0 and both checks false, the mask is 2|16|128 = 146, which survives the 0x93
        // mask unchanged, so R() replaces the body when B() is true. A true from h gives 148
        // instead, which masks to 144, so the body runs.
        fun AlarmSettingsRoute(
            isPushAllowed: Boolean,
            viewModel: AlarmViewModel?,
            onViewClosed: xa.k,
            composer: j,
            changed: Int
        ) {
            val composerImpl = composer as n_2
            composerImpl.Z(-157251442)
            val dirty = (if (composerImpl.h(isPushAllowed)) 4 else 2) or changed or 0x10 or
                    (if (composerImpl.i(onViewClosed)) 256 else 128)
            var resolvedViewModel = viewModel
            if ((dirty and 0x93) == 146 && composerImpl.B()) {
                composerImpl.R()
            } else {
                composerImpl.T()
                val dirtyAfterDefaults: Int
                // When changed has bit 0 set and z() is false, the caller's viewModel is used
                // after R(), and it must then be non-null or the !! below throws. On every other
                // path a model is resolved from the store owner. Both paths clear the view model's
                // slot with and 0x70.inv(), where 0x70 is 112.
                if ((changed and 1) != 0 && !composerImpl.z()) {
                    composerImpl.R()
                    dirtyAfterDefaults = dirty and 0x70.inv()
                } else {
                    composerImpl.Y(1890788296)
                    // A missing store owner raises IllegalStateException. Owners of type
                    // androidx.lifecycle.k supply their defaultViewModelCreationExtras, and other
                    // owners fall back to U0.a_2.b. The model is whatever Y0.a_2.O returns for the
                    // class, owner, factory and extras; each Y call here is paired with one of the
                    // two p(false) calls that follow.
                    val owner = V0.a_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = Lb.a_2.w(owner, composerImpl)
                    composerImpl.Y(1729797275)
                    val extras = if (owner is androidx.lifecycle.k) owner.defaultViewModelCreationExtras else U0.a_2.b
                    val created = Y0.a_2.O(AlarmViewModel::class.java, owner, factory, extras, composerImpl)
                    composerImpl.p(false)
                    composerImpl.p(false)
                    resolvedViewModel = created as AlarmViewModel
                    dirtyAfterDefaults = dirty and 0x70.inv()
                }
                composerImpl.q()
                val model = resolvedViewModel!!
                val uiState = androidx.lifecycle.compose.a_2.c(model.uiState, composerImpl, 0, 7)
                composerImpl.X(-1364112457)
                // The effect handler is rebuilt when i(model) returns true, when onViewClosed's
                // slot reads 256 or when isPushAllowed's slot reads 4; otherwise the
                // AlarmLifecycleEffects value stored in L() is reused. A rebuilt value is stored
                // with i0 before use, and the X group opened above closes with p(false).
                val lifecycleInvalid = composerImpl.i(model) or ((dirtyAfterDefaults and 0x380) == 256) or
                        ((dirtyAfterDefaults and 0xe) == 4)
                var lifecycleHandler = composerImpl.L()
                val empty = androidx.compose.runtime.i_2.a
                if (lifecycleInvalid || lifecycleHandler === empty) {
                    lifecycleHandler = AlarmLifecycleEffects(model, onViewClosed, isPushAllowed)
                    composerImpl.i0(lifecycleHandler)
                }
                val onLifecycleEvent = lifecycleHandler as xa.k
                composerImpl.p(false)
                Y0.a_2.e(null, onLifecycleEvent, null, null, null, null, null, composerImpl, 0, 125)
                // Only isAlarmPreviewed is read from the collected state, after a cast to
                // AlarmState, and it becomes the switch's checked value.
                val isAlarmPreviewed = (uiState.value as AlarmState).isAlarmPreviewed
                val contentModifier = androidx.compose.foundation.layout.b_2.z(androidx.compose.ui.p_2.b)
                composerImpl.X(-1364102515)
                val viewModelChanged = composerImpl.i(model)
                var toggleHandler = composerImpl.L()
                // ViewModelLambda(28, model) becomes the content's action callback. It is keyed
                // only on i(model), so it survives recompositions that keep the same view model.
                if (viewModelChanged || toggleHandler === empty) {
                    toggleHandler = ViewModelLambda(28, model)
                    composerImpl.i0(toggleHandler)
                }
                val onToggle = toggleHandler as xa.k
                composerImpl.p(false)
                AlarmContentComposable(isAlarmPreviewed, contentModifier, onToggle, composerImpl, 0, 0)
            }
            // Runs on both paths. Whenever t() returns a scope, its d field receives an
            // AlarmSettingsRouteRestart that carries the original changed flags and the view model
            // this pass ended with.
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = AlarmSettingsRouteRestart(isPushAllowed, resolvedViewModel, onViewClosed, changed)
            }
        }

        // checked's slot is computed only when changed has no bits in 6. A set default bit 2 marks
        // the modifier as defaulted, forces 0x30 into its slot and later swaps in p_2.b.
        // onCheckedChange's slot gets 256 or 128 unless changed already holds bits in 0x180.
        fun AlarmContentComposable(
            checked: Boolean,
            modifier: s_2?,
            onCheckedChange: xa.k,
            composer: j,
            changed: Int,
            default: Int
        ) {
            val composerImpl = composer as n_2
            composerImpl.Z(1142162309)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.h(checked)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefaulted = default and 2
            var resolvedModifier = modifier
            dirty = if (modifierDefaulted != 0) {
                dirty or 0x30
            } else {
                dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(onCheckedChange)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.B()) {
                composerImpl.R()
            } else {
                val companion = androidx.compose.ui.p_2.b
                if (modifierDefaulted != 0) {
                    resolvedModifier = companion
                }
                val fillMaxWidth = V_2.c
                // The outer column starts from resolvedModifier plus fillMaxWidth, then takes the
                // theme background with w_2.a and then a click handler. The !! needs a non-null
                // modifier whenever the default bit is clear.
                val background = androidx.compose.foundation.g_2.f(
                    resolvedModifier!!.e(fillMaxWidth),
                    composerImpl.consume(LocalAppColors).background(),
                    w_2.a
                )
                composerImpl.X(338531355)
                var consumeClick = composerImpl.L()
                val empty = androidx.compose.runtime.i_2.a
                // ActionLambda(18) is stored once and has no key, so the same click handler is
                // reused for as long as this slot lives.
                if (consumeClick === empty) {
                    consumeClick = ActionLambda(18)
                    composerImpl.i0(consumeClick)
                }
                val onBackgroundClick = consumeClick as xa.a_2
                composerImpl.p(false)
                val clickable = s.a_2.y(background, onBackgroundClick)
                val columnArrangement = androidx.compose.foundation.layout.h_2.c
                val start = androidx.compose.ui.d_2.m
                // Every row and column below emits its node in the same order. The measure policy,
                // the composite hash P and the locals m() are read first, and the modifier passes
                // through a_2.c. Then b0() runs, followed by l(nodeFactory) when O is true or l0()
                // otherwise. Finally the policy, the locals, the hash (only when O is true or L()
                // differs from it) and the modifier are applied through b_2.A and A5.f_2.x.
                val columnPolicy = q_2.a(columnArrangement, start, composerImpl, 0)
                val columnHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = androidx.compose.ui.a_2.c(composerImpl, clickable)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.b_2.A(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.b_2.A(composerImpl, columnLocals, setLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.L() != columnHash) {
                    A5.f_2.x(columnHash, composerImpl, columnHash, setCompositeKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.c
                androidx.compose.runtime.b_2.A(composerImpl, columnModifier, setModifier)
                composerImpl.X(-1007809800)
                // Both child callbacks are keyed on onCheckedChange's slot reading 256.
                // AlarmRowClick goes to coil3.network.g_2.j and AlarmSwitchChange goes to the
                // switch, and each is rebuilt when that slot reads 256 or when nothing is stored
                // yet.
                val onCheckedChangeBits = dirty and 0x380
                val rowClickChanged = onCheckedChangeBits == 256
                var rowClick = composerImpl.L()
                if (rowClickChanged || rowClick === empty) {
                    rowClick = AlarmRowClick(onCheckedChange, 0)
                    composerImpl.i0(rowClick)
                }
                val onRowClick = rowClick as xa.a_2
                composerImpl.p(false)
                coil3.network.g_2.j(0, composerImpl, null, onRowClick)
                // b_2.w receives these values around fillMaxWidth in the order horizontal,
                // vertical, horizontal, vertical.
                val horizontalPadding = 24f
                val verticalPadding = 16f
                val rowModifier = androidx.compose.foundation.layout.b_2.w(
                    fillMaxWidth,
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
                val rowPolicy = S_2.a(
                    androidx.compose.foundation.layout.h_2.a,
                    androidx.compose.ui.d_2.j,
                    composerImpl,
                    0
                )
                val rowHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowNodeModifier = androidx.compose.ui.a_2.c(composerImpl, rowModifier)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                androidx.compose.runtime.b_2.A(composerImpl, rowPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.A(composerImpl, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.L() != rowHash) {
                    A5.f_2.x(rowHash, composerImpl, rowHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.b_2.A(composerImpl, rowNodeModifier, setModifier)
                if (!(1.0f > 0.0)) {
                    y.a_2.a("invalid weight; must be greater than zero")
                }
                // LayoutWeightElement(1.0f, true) gives the text column whatever width the
                // 52-by-32 switch leaves.
                val weight = LayoutWeightElement(1.0f, true)
                val textColumnPolicy = q_2.a(columnArrangement, start, composerImpl, 0)
                val textColumnHash = composerImpl.P
                val textColumnLocals = composerImpl.m()
                val textColumnModifier = androidx.compose.ui.a_2.c(composerImpl, weight)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                androidx.compose.runtime.b_2.A(composerImpl, textColumnPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.A(composerImpl, textColumnLocals, setLocals)
                if (composerImpl.O || composerImpl.L() != textColumnHash) {
                    A5.f_2.x(textColumnHash, composerImpl, textColumnHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.b_2.A(composerImpl, textColumnModifier, setModifier)
                val title = coil3.network.g_2.L(2131952761, composerImpl)
                val titleStyle = composerImpl.consume(LocalAppTypography).sectionTitle
                p0_2.b(
                    title, null, composerImpl.consume(LocalAppColors).textPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65530
                )
                val description = coil3.network.g_2.L(2131952758, composerImpl)
                val descriptionStyle = composerImpl.consume(LocalAppTypography).sectionDescription
                p0_2.b(
                    description, null, composerImpl.consume(LocalAppColors).textSecondary(), 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, descriptionStyle, composerImpl, 0, 0, 65530
                )
                // This p(true) follows the description and ends the text column. The two after the
                // switch end the row and then the outer column, giving one p(true) per b0() in
                // reverse order.
                composerImpl.p(true)
                val switchModifier = V_2.k(companion, 52f, 32f)
                // The thumb takes switchThumb in both states, while the checked and unchecked
                // tracks use separate theme colours, and q_2.h is passed as the last colour.
                val switchColors = d0_2.a(
                    androidx.compose.material3.f_2.l(composerImpl),
                    composerImpl.consume(LocalAppColors).switchThumb(),
                    composerImpl.consume(LocalAppColors).switchCheckedTrack(),
                    0L,
                    composerImpl.consume(LocalAppColors).switchThumb(),
                    composerImpl.consume(LocalAppColors).switchUncheckedTrack(),
                    androidx.compose.ui.graphics.q_2.h,
                    65420
                )
                composerImpl.X(838285158)
                val switchChangeChanged = onCheckedChangeBits == 256
                var switchChange = composerImpl.L()
                if (switchChangeChanged || switchChange === empty) {
                    switchChange = AlarmSwitchChange(onCheckedChange, 0)
                    composerImpl.i0(switchChange)
                }
                val onSwitchChange = switchChange as xa.k
                composerImpl.p(false)
                // (dirty and 0xe) passes checked's own slot bits straight through, with 0xd80 set
                // for the following arguments.
                f0_2.a(
                    checked, onSwitchChange, switchModifier, AlarmComposableSingletons.thumbContent, false,
                    switchColors, null, composerImpl, (dirty and 0xe) or 0xd80, 80
                )
                composerImpl.p(true)
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // ToggleRestart keeps the original changed and default flags, together with the
                // modifier this pass resolved.
                scope.d = ToggleRestart(checked, resolvedModifier, onCheckedChange, changed, default, 1)
            }
        }

        // Shows the pager content inside an animated visibility block driven by visible. The enter
        // and exit specs both take 300 as their first argument, and their offsets come from
        // h2.l_2(6) and h2.l_2(7); each offset is stored once with no key. The content is
        // EmoticonComponentLambda(10, pagerState, messages), wrapped by runtime.internal.g_2.d.
        fun MessagesPagerPanel(
            visible: Boolean,
            messages: List<*>,
            pagerState: androidx.compose.foundation.pager.s_2,
            modifier: s_2?,
            composer: j,
            changed: Int
        ) {
            val composerImpl = composer as n_2
            composerImpl.Z(-884935453)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.h(visible)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(messages)) 32 else 16)
            }
            // 0xc00 is always set for the modifier slot. The skip test masks with 0x493 (1171) and
            // expects 1170: bit 0 must be clear and visible, messages and pagerState must hold
            // their false values of 2, 16 and 128, on top of the forced 0x400.
            val dirtyAll = (if ((changed and 0x180) == 0) {
                dirty or (if (composerImpl.g(pagerState)) 256 else 128)
            } else {
                dirty
            }) or 0xc00
            var resolvedModifier = modifier
            if ((dirtyAll and 0x493) == 1170 && composerImpl.B()) {
                composerImpl.R()
            } else {
                val enterSpec = androidx.compose.animation.core.b_2.t(300, 0, t_2.b, 2)
                composerImpl.X(-1328415473)
                var initialOffset = composerImpl.L()
                val empty = androidx.compose.runtime.i_2.a
                if (initialOffset === empty) {
                    initialOffset = h2.l_2(6)
                    composerImpl.i0(initialOffset)
                }
                val enterOffset = initialOffset as xa.k
                composerImpl.p(false)
                val enter = androidx.compose.animation.t_2.e(enterSpec, enterOffset)
                val exitSpec = androidx.compose.animation.core.b_2.t(300, 0, t_2.a, 2)
                composerImpl.X(-1328410449)
                var targetOffset = composerImpl.L()
                if (targetOffset === empty) {
                    targetOffset = h2.l_2(7)
                    composerImpl.i0(targetOffset)
                }
                val exitOffset = targetOffset as xa.k
                composerImpl.p(false)
                val exit = androidx.compose.animation.t_2.i(exitSpec, exitOffset)
                val content = androidx.compose.runtime.internal.g_2.d(
                    462150923,
                    EmoticonComponentLambda(10, pagerState, messages),
                    composerImpl
                )
                val companion = androidx.compose.ui.p_2.b
                // (dirtyAll and 0xe) passes visible's slot. (dirtyAll shr 6) and 0x70 moves bits
                // 10 to 12 down to bits 4 to 6, so the forced 0xc00 arrives as 0x30 in the second
                // slot.
                androidx.compose.animation.l_2.b(
                    visible, companion, enter, exit, null, content, composerImpl,
                    (dirtyAll and 0xe) or 0x30000 or ((dirtyAll shr 6) and 0x70), 16
                )
                resolvedModifier = companion
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = MessagesPanelRestart(visible, messages, pagerState, resolvedModifier, changed)
            }
        }

        // Builds a dialog whose body is DialogContent, holding both texts, the resolved cancelable
        // flag and both callbacks. A defaulted cancelable (default bit 4) forces 0x180 and becomes
        // true. The dismiss handler is ActionLambda(18), stored once with no key.
        fun ConfirmDialog(
            confirmText: String,
            cancelText: String,
            cancelable: Boolean,
            properties: androidx.compose.ui.window.j?,
            onClickConfirm: xa.a_2,
            onClickCancel: xa.a_2,
            content: androidx.compose.runtime.internal.a_2,
            composer: j,
            changed: Int,
            default: Int
        ) {
            val composerImpl = composer as n_2
            composerImpl.Z(-336547415)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.g(confirmText)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(cancelText)) 32 else 16)
            }
            val cancelableDefaulted = default and 4
            if (cancelableDefaulted != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(cancelable)) 256 else 128)
            }
            var dirtyAll = dirty or 0xc00
            if ((changed and 0x6000) == 0) {
                dirtyAll = dirtyAll or (if (composerImpl.i(onClickConfirm)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composerImpl.i(onClickCancel)) 131072 else 65536)
            }
            val dirtyFinal = if ((0x180000 and changed) == 0) {
                dirtyAll or (if (composerImpl.i(content)) 1048576 else 524288)
            } else {
                dirtyAll
            }
            var resolvedCancelable = cancelable
            // 0x92493 is 599187, and the target 599186 differs from it only in bit 0. So R()
            // replaces the body only when bit 0 is clear, every checked slot holds its false value
            // and B() is true; on that path the passed properties are kept for the restart object.
            val resolvedProperties: androidx.compose.ui.window.j?
            if ((0x92493 and dirtyFinal) == 599186 && composerImpl.B()) {
                composerImpl.R()
                resolvedProperties = properties
            } else {
                resolvedCancelable = if (cancelableDefaulted != 0) true else cancelable
                resolvedProperties = androidx.compose.ui.window.j(4)
                composerImpl.X(736527003)
                var dismiss = composerImpl.L()
                if (dismiss === androidx.compose.runtime.i_2.a) {
                    dismiss = ActionLambda(18)
                    composerImpl.i0(dismiss)
                }
                val onDismissRequest = dismiss as xa.a_2
                composerImpl.p(false)
                // ((dirtyFinal shr 6) and 0x70) moves the forced 0xc00 from bits 10 and 11 down to
                // 0x30 for the properties argument, and 0x186 supplies the remaining flags.
                androidx.compose.ui.window.b_2.a(
                    onDismissRequest,
                    resolvedProperties,
                    androidx.compose.runtime.internal.g_2.d(
                        1234851840,
                        DialogContent(content, confirmText, cancelText, resolvedCancelable, onClickConfirm, onClickCancel),
                        composerImpl
                    ),
                    composerImpl,
                    ((dirtyFinal shr 6) and 0x70) or 0x186,
                    0
                )
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = ConfirmDialogRestart(
                    confirmText,
                    cancelText,
                    resolvedCancelable,
                    resolvedProperties,
                    onClickConfirm,
                    onClickCancel,
                    content,
                    changed,
                    default
                )
            }
        }

        // Casts the image to e_2 to reach the object in its a field, packs that object's width and
        // height, and stores filterQuality in the result's h. A 100-by-50 bitmap packs to 100 shl
        // 32 or 50 = 429496729650. The and 0xffffffffL keeps a height's sign-extended bits out of
        // the width half.
        fun createImageBitmapHolder(image: androidx.compose.ui.graphics.y_2, filterQuality: Int): M.a_2 {
            val bitmap = (image as androidx.compose.ui.graphics.e_2).a
            // Width in the high 32 bits, height in the low 32 bits.
            val size = (bitmap.width.toLong() shl 32) or (bitmap.height.toLong() and 0xffffffffL)
            val painter = M.a_2(image, size)
            painter.h = filterQuality
            return painter
        }

        // Lays out cancel first and then confirm in one row. Each button gets an equal weight and
        // a height of 48, an 8-wide spacer separates them, and only confirm takes confirmEnabled.
        // Every slot is computed unconditionally and 0xc00 is forced for the modifier.
        fun ConfirmCancelButtons(
            confirmText: String,
            cancelText: String,
            confirmEnabled: Boolean,
            modifier: s_2?,
            onConfirm: xa.a_2,
            onCancel: xa.a_2,
            composer: j,
            changed: Int
        ) {
            val composerImpl = composer as n_2
            composerImpl.Z(1748415890)
            val dirty = changed or (if (composerImpl.g(confirmText)) 4 else 2) or
                    (if (composerImpl.g(cancelText)) 32 else 16) or
                    (if (composerImpl.h(confirmEnabled)) 256 else 128) or 0xc00 or
                    (if (composerImpl.i(onConfirm)) 16384 else 8192) or
                    (if (composerImpl.i(onCancel)) 131072 else 65536)
            var resolvedModifier = modifier
            // 0x12493 is 74899 and the target 74898 is that minus bit 0, so R() replaces the body
            // only when bit 0 is clear and all six slots hold their false values (2, 16, 128,
            // 0x400, 8192, 65536).
            if ((0x12493 and dirty) == 74898 && composerImpl.B()) {
                composerImpl.R()
            } else {
                val fillMaxSize = V_2.a
                val rowPolicy = S_2.a(
                    androidx.compose.foundation.layout.h_2.g,
                    androidx.compose.ui.d_2.j,
                    composerImpl,
                    6
                )
                val rowHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowModifier = androidx.compose.ui.a_2.c(composerImpl, fillMaxSize)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                androidx.compose.runtime.b_2.A(composerImpl, rowPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.b_2.A(composerImpl, rowLocals, androidx.compose.ui.node.g_2.e)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.L() != rowHash) {
                    A5.f_2.x(rowHash, composerImpl, rowHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.b_2.A(composerImpl, rowModifier, androidx.compose.ui.node.g_2.c)
                val rowScope = U_2.a
                val companion = androidx.compose.ui.p_2.b
                val cancelWeight = U_2.b(rowScope, companion)
                val buttonHeight = 48f
                val cancelModifier = V_2.d(cancelWeight, buttonHeight)
                val cancelDefaults = androidx.compose.material3.d_2.a(composerImpl)
                val transparent = androidx.compose.ui.graphics.q_2.h
                // ((dirty shr 15) and 0xe) brings onCancel's slot down to the first argument's
                // position: 65536 shr 15 is 2 and 131072 shr 15 is 4.
                androidx.compose.material3.f_2.f(
                    onCancel, cancelModifier, false, null,
                    androidx.compose.material3.c_2.b(cancelDefaults, transparent, 0L, 14),
                    null, null, null, null,
                    androidx.compose.runtime.internal.g_2.d(-1637710895, ButtonTextContent(cancelText, 0), composerImpl),
                    composerImpl, ((dirty shr 15) and 0xe) or 0x30000000, 492
                )
                androidx.compose.foundation.layout.b_2.e(composerImpl, V_2.m(companion, 8f))
                // onConfirm's slot is shifted right by 12, so 8192 becomes 2 and 16384 becomes 4,
                // while dirty and 0x380 passes confirmEnabled's slot through unchanged as the
                // third argument.
                androidx.compose.material3.f_2.f(
                    onConfirm, V_2.d(U_2.b(rowScope, companion), buttonHeight), confirmEnabled, null,
                    androidx.compose.material3.c_2.b(
                        androidx.compose.material3.d_2.a(composerImpl),
                        transparent,
                        transparent,
                        10
                    ),
                    null, null, null, null,
                    androidx.compose.runtime.internal.g_2.d(
                        -145097990,
                        ConfirmButtonTextContent(confirmText, 0, confirmEnabled),
                        composerImpl
                    ),
                    composerImpl, ((dirty shr 12) and 0xe) or 0x30000000 or (dirty and 0x380), 488
                )
                composerImpl.p(true)
                resolvedModifier = companion
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = ButtonsRestart(
                    confirmText,
                    cancelText,
                    confirmEnabled,
                    resolvedModifier,
                    onConfirm,
                    onCancel,
                    changed,
                    1
                )
            }
        }

        // Adds 6 and onClick's 32 or 16 to changed before masking with 0x13 (19). Because 6 always
        // sets bit 1, matching 18 needs bit 0 clear and bit 4 set, which means onClick's check
        // returned false (16). The body is a clickable box holding a 96 square in
        // placeholderBackground, shaped with z.e_2.a, followed by a resource painter passed to
        // foundation g_2.b.
        fun ImagePlaceholderButton(changed: Int, composer: j, modifier: s_2?, onClick: xa.a_2) {
            var resolvedModifier = modifier
            val composerImpl = composer as n_2
            composerImpl.Z(180024413)
            if (((changed or 6 or (if (composerImpl.i(onClick)) 32 else 16)) and 0x13) == 18 && composerImpl.B()) {
                composerImpl.R()
            } else {
                val companion = androidx.compose.ui.p_2.b
                resolvedModifier = companion
                val clickable = s.a_2.y(companion, onClick)
                val boxPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.d_2.e, false)
                val boxHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxModifier = androidx.compose.ui.a_2.c(composerImpl, clickable)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                androidx.compose.runtime.b_2.A(composerImpl, boxPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.b_2.A(composerImpl, boxLocals, androidx.compose.ui.node.g_2.e)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.L() != boxHash) {
                    A5.f_2.x(boxHash, composerImpl, boxHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.b_2.A(composerImpl, boxModifier, androidx.compose.ui.node.g_2.c)
                val placeholderColor = ((composerImpl.k(ThemeLocals.LocalColors) as AppColors)
                    .placeholderBackground.value as androidx.compose.ui.graphics.q_2).a
                androidx.compose.foundation.layout.b_2.e(
                    composerImpl,
                    androidx.compose.foundation.g_2.f(V_2.j(companion, 96f), placeholderColor, z.e_2.a)
                )
                androidx.compose.foundation.g_2.b(
                    a5.m_2.v(2131231198, 0, composerImpl), null, null, null, null, 0.0f, null, composerImpl, 48, 124
                )
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = PlaceholderRestart(resolvedModifier, onClick, changed, 1)
            }
        }

        // Builds a 96-wide clickable column with 4 between its children. It holds the image from
        // imageUrl in a clipped 96 square, with placeholderRes used for both fallback arguments;
        // then the name; then a row with an 18-size icon and the count formatted into a string
        // resource.
        fun ProfileCountItem(
            count: Int,
            changed: Int,
            composer: j,
            modifier: s_2?,
            imageUrl: String?,
            name: String,
            onClick: xa.a_2
        ) {
            val placeholderRes: Int? = 2131231200
            val composerImpl = composer as n_2
            composerImpl.Z(-1909785305)
            // changed is always widened with 6. The 0x2493 (9363) mask against 9362 needs bit 0
            // clear and imageUrl, name, count and onClick at their false values of 16, 128, 1024
            // and 8192.
            val dirty = changed or 6 or (if (composerImpl.g(imageUrl)) 32 else 16) or
                    (if (composerImpl.g(name)) 256 else 128) or
                    (if (composerImpl.e(count)) 2048 else 1024) or
                    (if (composerImpl.i(onClick)) 16384 else 8192)
            var resolvedModifier = modifier
            if ((dirty and 0x2493) == 9362 && composerImpl.B()) {
                composerImpl.R()
            } else {
                val itemWidth = 96f
                val companion = androidx.compose.ui.p_2.b
                val clickable = s.a_2.y(V_2.m(companion, itemWidth), onClick)
                val columnPolicy = q_2.a(
                    androidx.compose.foundation.layout.h_2.g(4f),
                    androidx.compose.ui.d_2.n,
                    composerImpl,
                    54
                )
                val columnHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = androidx.compose.ui.a_2.c(composerImpl, clickable)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.b_2.A(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.b_2.A(composerImpl, columnLocals, setLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.L() != columnHash) {
                    A5.f_2.x(columnHash, composerImpl, columnHash, setCompositeKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.c
                androidx.compose.runtime.b_2.A(composerImpl, columnModifier, setModifier)
                // (dirty shr 3) and 0xe moves imageUrl's slot down to the first argument, so 32
                // becomes 4 and 16 becomes 2.
                z_2.b(
                    imageUrl,
                    androidx.compose.ui.draw.e_2.b(V_2.j(companion, itemWidth), z.e_2.a),
                    placeholderRes,
                    placeholderRes,
                    null,
                    null,
                    Lb.a_2.b,
                    null,
                    composerImpl,
                    (dirty shr 3) and 0xe,
                    176
                )
                val typographyLocal = ThemeLocals.LocalTypography
                val nameStyle = (composerImpl.k(typographyLocal) as AppTypography).itemName
                val colorsLocal = ThemeLocals.LocalColors
                // (dirty shr 6) and 0xe does the same for name, so 256 becomes 4 and 128 becomes
                // 2.
                p0_2.b(
                    name, null, (composerImpl.k(colorsLocal) as AppColors).textPrimary(), 0L, null, null, null, 0L,
                    null, androidx.compose.ui.text.style.j(3), 0L, 2, false, 2, 0, null, nameStyle, composerImpl,
                    (dirty shr 6) and 0xe, 3120, 54778
                )
                val centerVertically = androidx.compose.ui.d_2.k
                val rowPolicy = S_2.a(androidx.compose.foundation.layout.h_2.a, centerVertically, composerImpl, 48)
                val rowHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowModifier = androidx.compose.ui.a_2.c(composerImpl, companion)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                androidx.compose.runtime.b_2.A(composerImpl, rowPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.A(composerImpl, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.L() != rowHash) {
                    A5.f_2.x(rowHash, composerImpl, rowHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.b_2.A(composerImpl, rowModifier, setModifier)
                val iconModifier = V_2.j(companion, 18f)
                androidx.compose.foundation.g_2.b(
                    a5.m_2.v(2131231178, 0, composerImpl), null, iconModifier, null, null, 0.0f, null,
                    composerImpl, 432, 120
                )
                val countText = coil3.network.g_2.M(2131952074, arrayOf<Any>(count), composerImpl)
                val countStyle = (composerImpl.k(typographyLocal) as AppTypography).caption
                p0_2.b(
                    countText, null, (composerImpl.k(colorsLocal) as AppColors).textSecondary(), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle, composerImpl, 0, 0, 65530
                )
                composerImpl.p(true)
                composerImpl.p(true)
                resolvedModifier = companion
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = RowRestart(resolvedModifier, imageUrl, name, count, onClick, changed)
            }
        }

        // Places the up and down arrows in a row built on the passed modifier. Each arrow is
        // enabled and tinted textEmphasis only while the state is ChatSearchMatches and its
        // matching canNavigate flag is true; otherwise it is disabled and tinted iconDisabled.
        fun ChatSearchNavigation(
            searchState: ChatSearchState,
            onClickNavigateUp: xa.a_2,
            onClickNavigateDown: xa.a_2,
            modifier: s_2,
            composer: j,
            changed: Int
        ) {
            val composerImpl = composer as n_2
            composerImpl.Z(1671604844)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.g(searchState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(onClickNavigateUp)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(onClickNavigateDown)) 256 else 128)
            }
            val dirtyAll = if ((changed and 0xc00) == 0) {
                dirty or (if (composerImpl.g(modifier)) 2048 else 1024)
            } else {
                dirty
            }
            // The usual test: 0x493 against 1170 needs bit 0 clear, the three checked slots at 2,
            // 16 and 128, and the modifier slot at 1024.
            if ((dirtyAll and 0x493) == 1170 && composerImpl.B()) {
                composerImpl.R()
            } else {
                val rowPolicy = S_2.a(
                    androidx.compose.foundation.layout.h_2.a,
                    androidx.compose.ui.d_2.j,
                    composerImpl,
                    0
                )
                val rowHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowModifier = androidx.compose.ui.a_2.c(composerImpl, modifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                androidx.compose.runtime.b_2.A(composerImpl, rowPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.b_2.A(composerImpl, rowLocals, androidx.compose.ui.node.g_2.e)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.L() != rowHash) {
                    A5.f_2.x(rowHash, composerImpl, rowHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.b_2.A(composerImpl, rowModifier, androidx.compose.ui.node.g_2.c)
                // Each cast comes after an is-test in the same condition, so a state other than
                // ChatSearchMatches is never cast.
                val hasMatches = searchState is ChatSearchMatches
                var upEnabled = true
                if (!hasMatches || !(searchState as ChatSearchMatches).canNavigateUp) {
                    upEnabled = false
                }
                val upTint: Long
                // Each tint branch opens its own X key, and both branches close with the p(false)
                // that follows, so the two colour choices sit in separate groups.
                if (hasMatches && (searchState as ChatSearchMatches).canNavigateUp) {
                    composerImpl.X(-1357235268)
                    upTint = (composerImpl.k(ThemeLocals.LocalColors) as AppColors).textEmphasis()
                } else {
                    composerImpl.X(-1357234302)
                    upTint = (composerImpl.k(ThemeLocals.LocalColors) as AppColors).iconDisabled()
                }
                composerImpl.p(false)
                // (dirtyAll shl 9) and 0xe000 lifts onClickNavigateUp's slot into bits 13 to 15,
                // so 32 becomes 16384 and 16 becomes 8192.
                ChatComponents.NavigationIconButton(
                    2131231219, upEnabled, upTint, null, onClickNavigateUp, composerImpl,
                    (dirtyAll shl 9) and 0xe000, 8
                )
                val downEnabled = hasMatches && (searchState as ChatSearchMatches).canNavigateDown
                val downTint: Long
                if (hasMatches && (searchState as ChatSearchMatches).canNavigateDown) {
                    composerImpl.X(-1357222980)
                    downTint = (composerImpl.k(ThemeLocals.LocalColors) as AppColors).textEmphasis()
                } else {
                    composerImpl.X(-1357222014)
                    downTint = (composerImpl.k(ThemeLocals.LocalColors) as AppColors).iconDisabled()
                }
                composerImpl.p(false)
                // shl 6 does the same for onClickNavigateDown's slot, so 256 becomes 16384 and 128
                // becomes 8192.
                ChatComponents.NavigationIconButton(
                    2131231164, downEnabled, downTint, null, onClickNavigateDown, composerImpl,
                    (dirtyAll shl 6) and 0xe000, 8
                )
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = SearchNavigationRestart(
                    searchState,
                    onClickNavigateUp,
                    onClickNavigateDown,
                    modifier,
                    changed,
                    13
                )
            }
        }

        // A defaulted value (default bit 4) forces 0x180 and becomes "" inside the body. With that
        // bit clear, value must be non-null, because the value text reads resolvedValue!!. The
        // full-width 56-high row paints its background first, then applies the 24 and 0 insets and
        // then the click handler, so the click modifier comes after the insets.
        fun SettingsNavigationRow(
            changed: Int,
            default: Int,
            composer: j,
            modifier: s_2?,
            title: String,
            value: String?,
            onClick: xa.a_2
        ) {
            val composerImpl = composer as n_2
            composerImpl.Z(-848686271)
            val dirtyBase = changed or 6 or (if (composerImpl.g(title)) 32 else 16)
            val valueDefaulted = default and 4
            var resolvedValue = value
            val dirtyWithValue = if (valueDefaulted != 0) {
                dirtyBase or 0x180
            } else {
                dirtyBase or (if (composerImpl.g(value)) 256 else 128)
            }
            val dirty = dirtyWithValue or (if (composerImpl.i(onClick)) 2048 else 1024)
            var resolvedModifier = modifier
            // 0x493 against 1170 needs bit 0 clear, the forced 6 supplying bit 1, and title, value
            // and onClick at 16, 128 and 1024.
            if ((dirty and 0x493) == 1170 && composerImpl.B()) {
                composerImpl.R()
            } else {
                if (valueDefaulted != 0) {
                    resolvedValue = ""
                }
                val centerVertically = androidx.compose.ui.d_2.k
                val heightModifier = V_2.d(V_2.a, 56f)
                val colorsLocal = ThemeLocals.LocalColors
                val background = androidx.compose.foundation.g_2.f(
                    heightModifier,
                    (composerImpl.k(colorsLocal) as AppColors).background(),
                    w_2.a
                )
                val verticalPadding = 0f
                val horizontalPadding = 24f
                val clickable = s.a_2.y(
                    androidx.compose.foundation.layout.b_2.w(
                        background,
                        horizontalPadding,
                        verticalPadding,
                        horizontalPadding,
                        verticalPadding
                    ),
                    onClick
                )
                val rowPolicy = S_2.a(androidx.compose.foundation.layout.h_2.a, centerVertically, composerImpl, 48)
                val rowHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowModifier = androidx.compose.ui.a_2.c(composerImpl, clickable)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                androidx.compose.runtime.b_2.A(composerImpl, rowPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.b_2.A(composerImpl, rowLocals, androidx.compose.ui.node.g_2.e)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.L() != rowHash) {
                    A5.f_2.x(rowHash, composerImpl, rowHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.b_2.A(composerImpl, rowModifier, androidx.compose.ui.node.g_2.c)
                val titleColor = (composerImpl.k(colorsLocal) as AppColors).textPrimary()
                val typographyLocal = ThemeLocals.LocalTypography
                val titleStyle = (composerImpl.k(typographyLocal) as AppTypography).body
                if (!(1.0f > 0.0)) {
                    y.a_2.a("invalid weight; must be greater than zero")
                }
                // (dirty shr 3) and 0xe passes title's slot to the first argument of the weighted
                // title text.
                p0_2.b(
                    title, LayoutWeightElement(1.0f, true), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, composerImpl, (dirty shr 3) and 0xe, 0, 65528
                )
                val valueColor = (composerImpl.k(colorsLocal) as AppColors).textSecondary()
                val valueStyle = (composerImpl.k(typographyLocal) as AppTypography).bodyValue
                val companion = androidx.compose.ui.p_2.b
                // (dirty shr 6) and 0xe passes value's slot in the same way, with 0x30 added for
                // the padded modifier. The row ends with a tinted icon drawn by a5.m_2.c.
                p0_2.b(
                    resolvedValue!!, androidx.compose.foundation.layout.b_2.x(companion, 0.0f, 0.0f, 4f, 0.0f, 11),
                    valueColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle,
                    composerImpl, ((dirty shr 6) and 0xe) or 0x30, 0, 65528
                )
                a5.m_2.c((composerImpl.k(colorsLocal) as AppColors).iconTint(), 2131231046, null, null, composerImpl, 0, 12)
                composerImpl.p(true)
                resolvedModifier = companion
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = RowRestart(resolvedModifier, title, resolvedValue, onClick, changed, default)
            }
        }

        // Builds a 48-high row: the title in textSecondary with the label style, then the content,
        // weighted 1, in textEmphasis with the body style.
        fun InfoRow(changed: Int, composer: j, modifier: s_2?, title: String, content: String) {
            val composerImpl = composer as n_2
            composerImpl.Z(1584527705)
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(title)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(content)) 256 else 128)
            }
            var resolvedModifier = modifier
            // changed gains 6, so bit 1 is always set, and matching 146 under 0x93 needs bit 0
            // clear with title at 16 and content at 128.
            if ((dirty and 0x93) == 146 && composerImpl.B()) {
                composerImpl.R()
            } else {
                val rowModifier = androidx.compose.foundation.layout.b_2.v(V_2.d(V_2.a, 48f), 24f, 0.0f, 2)
                val centerVertically = androidx.compose.ui.d_2.k
                val rowPolicy = S_2.a(androidx.compose.foundation.layout.h_2.a, centerVertically, composerImpl, 48)
                val rowHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowNodeModifier = androidx.compose.ui.a_2.c(composerImpl, rowModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                androidx.compose.runtime.b_2.A(composerImpl, rowPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.b_2.A(composerImpl, rowLocals, androidx.compose.ui.node.g_2.e)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.L() != rowHash) {
                    A5.f_2.x(rowHash, composerImpl, rowHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.b_2.A(composerImpl, rowNodeModifier, androidx.compose.ui.node.g_2.c)
                val typographyLocal = ThemeLocals.LocalTypography
                val titleStyle = (composerImpl.k(typographyLocal) as AppTypography).label
                val colorsLocal = ThemeLocals.LocalColors
                p0_2.b(
                    title, null, (composerImpl.k(colorsLocal) as AppColors).textSecondary(), 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, (dirty shr 3) and 0xe, 0, 65530
                )
                if (!(1.0f > 0.0)) {
                    y.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = LayoutWeightElement(1.0f, true)
                val contentStyle = (composerImpl.k(typographyLocal) as AppTypography).body
                p0_2.b(
                    content, weight, (composerImpl.k(colorsLocal) as AppColors).textEmphasis(), 0L, null, null, null,
                    0L, null, androidx.compose.ui.text.style.j(6), 0L, 0, false, 0, 0, null, contentStyle,
                    composerImpl, (dirty shr 6) and 0xe, 0, 65016
                )
                composerImpl.p(true)
                resolvedModifier = androidx.compose.ui.p_2.b
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = InfoRowRestart(resolvedModifier, title, content, changed)
            }
        }

        fun TicketRoute(
            appFeature: AppFeature,
            homeFeature: HomeFeature,
            paidServiceTermUrl: String,
            showDialog: xa.k,
            composer: j,
            changed: Int
        ) {
            val composerImpl = composer as n_2
            composerImpl.Z(-137990791)
            val dirty = changed or (if (composerImpl.i(appFeature)) 4 else 2) or
                    (if (composerImpl.i(homeFeature)) 32 else 16) or
                    (if (composerImpl.g("https://pages.example/purchase")) 256 else 128) or
                    (if (composerImpl.g(paidServiceTermUrl)) 2048 else 1024) or
                    (if (composerImpl.i(showDialog)) 16384 else 8192)
            // Slots are computed for appFeature, homeFeature, a fixed string, paidServiceTermUrl
            // and showDialog. 0x2493 against 9362 needs bit 0 clear and all five at their false
            // values (2, 16, 128, 1024, 8192).
            if ((dirty and 0x2493) == 9362 && composerImpl.B()) {
                composerImpl.R()
            } else {
                val navController = androidx.navigation.compose.o_2.i(arrayOf<app.navigation3.K_2>(), composerImpl)
                val topStart = androidx.compose.ui.d_2.a
                composerImpl.X(755751654)
                // The graph builder is rebuilt when the fixed string's slot reads 256,
                // showDialog's reads 16384 or paidServiceTermUrl's reads 2048, or when i returns
                // true for navController, appFeature or homeFeature. The non-short-circuit or runs
                // every i call on each pass.
                val invalid = ((dirty and 0x380) == 256) or
                        (((0xe000 and dirty) == 16384) or composerImpl.i(navController) or composerImpl.i(appFeature)) or
                        ((dirty and 0x1c00) == 2048) or composerImpl.i(homeFeature)
                var graphBuilder = composerImpl.L()
                if (invalid || graphBuilder === androidx.compose.runtime.i_2.a) {
                    val graph = TicketNavGraph(navController, showDialog, appFeature, paidServiceTermUrl, homeFeature)
                    composerImpl.i0(graph)
                    graphBuilder = graph
                }
                val buildGraph = graphBuilder as xa.k
                composerImpl.p(false)
                androidx.navigation.compose.o_2.d(
                    navController, "main", null, topStart, null, null, null, null, buildGraph, composerImpl, 3072, 1012
                )
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = TicketRouteRestart(changed, 0, appFeature, homeFeature, paidServiceTermUrl, showDialog)
            }
        }

        // Returns the first direct child that is an h_2 instance, so repeated calls on the same
        // group return one shared container for as long as it stays attached.
        fun getOrCreateRippleContainer(group: ViewGroup): androidx.compose.material.ripple.h_2 {
            val childCount = group.childCount
            for (index in 0 until childCount) {
                val child = group.getChildAt(index)
                if (child is androidx.compose.material.ripple.h_2) {
                    return child
                }
            }
            val container = androidx.compose.material.ripple.h_2(group.context)
            // When no child matches, a new container is built from the group's context and added
            // as the last child.
            group.addView(container)
            return container
        }

        // Writes one trie node for byteStrings[start, end) at the given byte offset; child nodes go after it.
        fun buildOptionsTrie(
            nodeOffset: Long,
            node: Jb.h_2,
            offset: Int,
            byteStrings: MutableList<ByteString>,
            start: Int,
            end: Int,
            indexes: MutableList<Int>
        ) {
            // An empty range throws IllegalArgumentException, and so does any string whose e() is
            // below offset.
            require(start < end)
            for (index in start until end) {
                require(byteStrings[index].e() >= offset)
            }
            var from = start
            var fromByteString = byteStrings[from]
            val toByteString = byteStrings[end - 1]
            val prefixIndex: Int
            // A string whose e() equals offset ends at this node: its caller index becomes
            // prefixIndex and it leaves the range. With no such string, prefixIndex is -1.
            if (offset == fromByteString.e()) {
                prefixIndex = indexes[from]
                from++
                fromByteString = byteStrings[from]
            } else {
                prefixIndex = -1
            }
            // The range is sorted and shares every byte before offset, so when its first and last
            // strings agree at offset, all of them do. Differing bytes therefore lead to a select
            // node, and equal bytes to the scan node below.
            if (fromByteString.j(offset) != toByteString.j(offset)) {
                // Counts the distinct bytes at offset by counting changes between neighbours:
                // bytes a, a, b, c give 3.
                var selectChoiceCount = 1
                for (index in from + 1 until end) {
                    if (byteStrings[index - 1].j(offset) != byteStrings[index].j(offset)) {
                        selectChoiceCount++
                    }
                }
                // A select node holds selectChoiceCount, prefixIndex, one byte per choice and one
                // target per choice, so its children begin 2 + 2 × count entries after node.b / 4
                // + nodeOffset. With node.b 0, nodeOffset 0 and 3 choices, that is 8.
                val childNodesOffset = node.b / 4L + nodeOffset + 2 + selectChoiceCount * 2
                node.X(selectChoiceCount)
                node.X(prefixIndex)
                for (index in from until end) {
                    val rangeByte = byteStrings[index].j(offset)
                    if (index == from || rangeByte != byteStrings[index - 1].j(offset)) {
                        // and 0xff turns a negative Byte into the range 0 to 255, so a byte of -1
                        // is written as 255.
                        node.X(rangeByte.toInt() and 0xff)
                    }
                }
                // childNodes collects the subtrees of every branch and is handed to node.O only
                // after all of this node's targets are written.
                val childNodes = Jb.h_2()
                var rangeStart = from
                while (rangeStart < end) {
                    val rangeByte = byteStrings[rangeStart].j(offset)
                    var rangeEnd = end
                    for (index in rangeStart + 1 until end) {
                        if (rangeByte != byteStrings[index].j(offset)) {
                            rangeEnd = index
                            break
                        }
                    }
                    // A branch of one string that ends right after this byte stores that string's
                    // caller index, which is zero or more. Any other branch stores the negated
                    // position of its child node and builds that child from offset + 1; the sign
                    // separates results from child positions. With childNodes.b 0 and
                    // childNodesOffset 8, the stored value is -8.
                    if (rangeStart + 1 == rangeEnd && offset + 1 == byteStrings[rangeStart].e()) {
                        node.X(indexes[rangeStart])
                    } else {
                        node.X((childNodes.b / 4L + childNodesOffset).toInt() * -1)
                        buildOptionsTrie(childNodesOffset, childNodes, offset + 1, byteStrings, rangeStart, rangeEnd, indexes)
                    }
                    rangeStart = rangeEnd
                }
                node.O(childNodes)
                return
            }
            // Scan node: the bytes that the first and last strings share from offset, up to the
            // smaller e(), are shared by the whole sorted range.
            val min = Math.min(fromByteString.e(), toByteString.e())
            var prefixLength = 0
            var index = offset
            while (index < min && fromByteString.j(index) == toByteString.j(index)) {
                prefixLength++
                index++
            }
            // The layout is -prefixLength, prefixIndex, the prefix bytes and then one target, so
            // children begin 2 + prefixLength + 1 entries on. The negative first value sets a scan
            // node apart from a select node, which writes a positive count.
            val childNodesOffset = node.b / 4L + nodeOffset + 2 + prefixLength + 1L
            node.X(-prefixLength)
            node.X(prefixIndex)
            val prefixEnd = offset + prefixLength
            for (position in offset until prefixEnd) {
                node.X(fromByteString.j(position).toInt() and 0xff)
            }
            // A single remaining string must end exactly at prefixEnd, or check throws, and its
            // caller index becomes the target. More strings go on in a child node that starts at
            // prefixEnd.
            if (from + 1 == end) {
                check(prefixEnd == byteStrings[from].e())
                node.X(indexes[from])
                return
            }
            val childNodes = Jb.h_2()
            node.X((childNodes.b / 4L + childNodesOffset).toInt() * -1)
            buildOptionsTrie(childNodesOffset, childNodes, prefixEnd, byteStrings, from, end, indexes)
            node.O(childNodes)
        }

        // @Synchronized on a companion function locks the companion object, so concurrent callers
        // of this method run one at a time.
        @Synchronized
        fun getAudioManager(context: Context): AudioManager {
            val applicationContext = context.applicationContext
            if (applicationContext != null) {
                audioManager = null
            }
            val cached = audioManager
            if (cached != null) {
                return cached
            }
            // A thread with its own Looper, other than the main one, passes A3.r_2(20,
            // applicationContext, latch) to the executor from f1.a_2.p() and calls latch.c()
            // before it reads the field with !!, which throws if the field is still null. The main
            // thread and threads without a Looper take the direct path below.
            val looper = Looper.myLooper()
            if (looper != null && looper != Looper.getMainLooper()) {
                val latch = B8.c_2(6)
                f1.a_2.p().execute(A3.r_2(20, applicationContext, latch))
                latch.c()
                return audioManager!!
            }
            // "audio" is the value of Context.AUDIO_SERVICE. A null service makes the cast throw,
            // and the result is stored in the cache before it is returned.
            val systemService = applicationContext.getSystemService("audio") as AudioManager
            audioManager = systemService
            return systemService
        }

        // Reads the root vector attributes, then walks the remaining events: group and clip-path
        // nodes are pushed onto builder.i, and each path is added to the children j of the last
        // node. Every typed-array read is followed by attributeParser.b with that array's
        // changingConfigurations. The result wraps builder.b() together with the
        // changingConfigurations passed in.
        fun parseVectorImage(
            theme: Resources.Theme,
            resources: Resources,
            parser: XmlResourceParser,
            changingConfigurations: Int
        ): W.a_2 {
            val attrs = Xml.asAttributeSet(parser)
            val attributeParser = N.a_2(parser)
            val vectorArray = q0.b_2.g(resources, theme, attrs, N.b_2.a)
            attributeParser.b(vectorArray.changingConfigurations)
            // autoMirrored is read at index 5 only when q0.b_2.d finds the attribute; otherwise it
            // is false.
            val autoMirror = if (!q0.b_2.d(parser, "autoMirrored")) false else vectorArray.getBoolean(5, false)
            attributeParser.b(vectorArray.changingConfigurations)
            val viewportWidth = attributeParser.a(vectorArray, "viewportWidth", 7, 0.0f)
            val viewportHeight = attributeParser.a(vectorArray, "viewportHeight", 8, 0.0f)
            // Both viewport sides must be positive. A missing one defaults to 0 and throws, with
            // the array's position description in the message.
            if (viewportWidth <= 0.0f) {
                throw XmlPullParserException(
                    vectorArray.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0"
                )
            }
            if (viewportHeight <= 0.0f) {
                throw XmlPullParserException(
                    vectorArray.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0"
                )
            }
            val width = vectorArray.getDimension(3, 0.0f)
            attributeParser.b(vectorArray.changingConfigurations)
            val height = vectorArray.getDimension(2, 0.0f)
            attributeParser.b(vectorArray.changingConfigurations)
            val tintColor: Long
            // With no tint attribute, or a raw TypedValue type of 2, the tint is q_2.i. Otherwise
            // the defaultColor of the list from q0.b_2.b is used, and a null list also gives
            // q_2.i.
            if (vectorArray.hasValue(1)) {
                val value = TypedValue()
                vectorArray.getValue(1, value)
                if (value.type == 2) {
                    tintColor = androidx.compose.ui.graphics.q_2.i
                } else {
                    val colorStateList: ColorStateList? = q0.b_2.b(vectorArray, parser, theme)
                    attributeParser.b(vectorArray.changingConfigurations)
                    tintColor = if (colorStateList != null) {
                        w_2.c(colorStateList.defaultColor)
                    } else {
                        androidx.compose.ui.graphics.q_2.i
                    }
                }
            } else {
                tintColor = androidx.compose.ui.graphics.q_2.i
            }
            val tintMode = vectorArray.getInt(6, -1)
            attributeParser.b(vectorArray.changingConfigurations)
            // Index 6 carries the tint mode, or -1 when it is absent. The listed values map to the
            // builder's numbers (14 to 13, 15 to 14, 16 to 12; 3, 5 and 9 unchanged), and anything
            // else, including -1, gives 5.
            val blendMode = when (tintMode) {
                -1 -> 5
                3 -> 3
                5 -> 5
                9 -> 9
                14 -> 13
                15 -> 14
                16 -> 12
                else -> 5
            }
            // getDimension returns pixels, so dividing by density gives the default size in dp: 72
            // pixels at density 3 is 24.
            val defaultWidth = width / resources.displayMetrics.density
            val defaultHeight = height / resources.displayMetrics.density
            // recycle hands the array back, so it must come after the last read from vectorArray.
            vectorArray.recycle()
            val builder = androidx.compose.ui.graphics.vector.e_2(
                null, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, blendMode, autoMirror, 1
            )
            // Clip paths open an extra group that is closed together with the enclosing group.
            var pendingGroups = 0
            // Stops at END_DOCUMENT (1), or at an END_TAG (3) once depth has fallen below 1.
            while (parser.eventType != 1 && (parser.depth >= 1 || parser.eventType != 3)) {
                val xmlParser: XmlPullParser = attributeParser.a
                val eventType = xmlParser.eventType
                val nodes = builder.i
                if (eventType != 2) {
                    // A closing group pops one node plus one for each clip-path counted since the
                    // last closing group. For a group holding one clip-path, pendingGroups becomes
                    // 2 here: the loop first pops the clip group, then the group itself, and the
                    // counter resets to 0.
                    if (eventType == 3 && "group" == xmlParser.name) {
                        pendingGroups++
                        for (pop in 0 until pendingGroups) {
                            if (builder.k) {
                                T.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                            }
                            // Each pop removes the last node, rebuilds it as a D_2 from its ten
                            // fields and adds that to the children j of the node that is now last,
                            // which da.G_2.b(nodes, 1) supplies.
                            val group = nodes.removeAt(nodes.size - 1) as androidx.compose.ui.graphics.vector.d_2
                            (da.G_2.b(nodes, 1) as androidx.compose.ui.graphics.vector.d_2).j.add(
                                androidx.compose.ui.graphics.vector.D_2(
                                    group.a, group.b, group.c, group.d, group.e, group.f,
                                    group.g, group.h, group.i, group.j
                                )
                            )
                        }
                        pendingGroups = 0
                    }
                } else {
                    val name = xmlParser.name
                    if (name != null) {
                        val pathParser = attributeParser.c
                        when (name) {
                            "group" -> {
                                // A missing group attribute falls back to rotation 0, pivots 0,
                                // scales 1, translations 0 and the name "".
                                val groupArray = q0.b_2.g(resources, theme, attrs, N.b_2.b)
                                attributeParser.b(groupArray.changingConfigurations)
                                val rotation = attributeParser.a(groupArray, "rotation", 5, 0.0f)
                                val pivotX = groupArray.getFloat(1, 0.0f)
                                attributeParser.b(groupArray.changingConfigurations)
                                val pivotY = groupArray.getFloat(2, 0.0f)
                                attributeParser.b(groupArray.changingConfigurations)
                                val scaleX = attributeParser.a(groupArray, "scaleX", 3, 1.0f)
                                val scaleY = attributeParser.a(groupArray, "scaleY", 4, 1.0f)
                                val translateX = attributeParser.a(groupArray, "translateX", 6, 0.0f)
                                val translateY = attributeParser.a(groupArray, "translateY", 7, 0.0f)
                                val groupNameValue = groupArray.getString(0)
                                attributeParser.b(groupArray.changingConfigurations)
                                val groupName = groupNameValue ?: ""
                                groupArray.recycle()
                                if (builder.k) {
                                    T.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                }
                                nodes.add(
                                    androidx.compose.ui.graphics.vector.d_2(
                                        groupName, rotation, pivotX, pivotY, scaleX, scaleY,
                                        translateX, translateY, E_2.a, 512
                                    )
                                )
                            }

                            "path" -> {
                                val pathArray = q0.b_2.g(resources, theme, attrs, N.b_2.c)
                                attributeParser.b(pathArray.changingConfigurations)
                                // A path without an android:pathData attribute throws
                                // IllegalArgumentException before any of its other attributes are
                                // read.
                                if (xmlParser.getAttributeValue(
                                        "http://schemas.android.com/apk/res/android",
                                        "pathData"
                                    ) == null
                                ) {
                                    throw IllegalArgumentException("No path data available")
                                }
                                val pathNameValue = pathArray.getString(0)
                                attributeParser.b(pathArray.changingConfigurations)
                                val pathName = pathNameValue ?: ""
                                val pathDataValue = pathArray.getString(2)
                                attributeParser.b(pathArray.changingConfigurations)
                                val pathData = if (pathDataValue == null) E_2.a else Za.b_2.t(pathParser, pathDataValue)
                                val fillColor = q0.b_2.c(pathArray, xmlParser, theme, "fillColor", 1)
                                attributeParser.b(pathArray.changingConfigurations)
                                val fillAlpha = attributeParser.a(pathArray, "fillAlpha", 12, 1.0f)
                                val lineCapValue = if (!q0.b_2.d(xmlParser, "strokeLineCap")) {
                                    -1
                                } else {
                                    pathArray.getInt(8, -1)
                                }
                                attributeParser.b(pathArray.changingConfigurations)
                                // Values 1 and 2 pass through unchanged; 0, the -1 used for an
                                // absent attribute and any other value all give 0.
                                val strokeLineCap = if (lineCapValue != 0) {
                                    if (lineCapValue == 1) 1 else if (lineCapValue == 2) 2 else 0
                                } else {
                                    0
                                }
                                val lineJoinValue = if (!q0.b_2.d(xmlParser, "strokeLineJoin")) {
                                    -1
                                } else {
                                    pathArray.getInt(9, -1)
                                }
                                attributeParser.b(pathArray.changingConfigurations)
                                // 0 gives 0 and 1 gives 1; anything else, including the -1 used
                                // when strokeLineJoin is absent, gives 2.
                                val strokeLineJoin = if (lineJoinValue != 0) {
                                    if (lineJoinValue != 1) 2 else 1
                                } else {
                                    0
                                }
                                val strokeMiterLimit = attributeParser.a(pathArray, "strokeMiterLimit", 10, 1.0f)
                                val strokeColor = q0.b_2.c(pathArray, xmlParser, theme, "strokeColor", 3)
                                attributeParser.b(pathArray.changingConfigurations)
                                val strokeAlpha = attributeParser.a(pathArray, "strokeAlpha", 11, 1.0f)
                                val strokeWidth = attributeParser.a(pathArray, "strokeWidth", 4, 1.0f)
                                val trimPathEnd = attributeParser.a(pathArray, "trimPathEnd", 6, 1.0f)
                                val trimPathOffset = attributeParser.a(pathArray, "trimPathOffset", 7, 0.0f)
                                val trimPathStart = attributeParser.a(pathArray, "trimPathStart", 5, 0.0f)
                                val fillTypeValue = if (!q0.b_2.d(xmlParser, "fillType")) 0 else pathArray.getInt(13, 0)
                                attributeParser.b(pathArray.changingConfigurations)
                                pathArray.recycle()
                                // A Shader in c takes precedence. Failing that, a non-zero colour
                                // in b becomes a solid N_2 brush; with neither, the fill is null.
                                // The stroke follows the same rule.
                                val fillShader = fillColor.c as Shader?
                                val fill: androidx.compose.ui.graphics.m_2? =
                                    if (fillShader != null || fillColor.b != 0) {
                                        if (fillShader != null) {
                                            androidx.compose.ui.graphics.n_2(fillShader)
                                        } else {
                                            N_2(w_2.c(fillColor.b))
                                        }
                                    } else {
                                        null
                                    }
                                val strokeShader = strokeColor.c as Shader?
                                val stroke: androidx.compose.ui.graphics.m_2? =
                                    if (strokeShader != null || strokeColor.b != 0) {
                                        if (strokeShader != null) {
                                            androidx.compose.ui.graphics.n_2(strokeShader)
                                        } else {
                                            N_2(w_2.c(strokeColor.b))
                                        }
                                    } else {
                                        null
                                    }
                                // Only a fillType of 0, which includes the default when the
                                // attribute is absent, gives 0; every other value gives 1.
                                val pathFillType = if (fillTypeValue == 0) 0 else 1
                                if (builder.k) {
                                    T.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                }
                                (da.G_2.b(nodes, 1) as androidx.compose.ui.graphics.vector.d_2).j.add(
                                    H_2(
                                        pathName, pathData, pathFillType, fill, fillAlpha, stroke, strokeAlpha,
                                        strokeWidth, strokeLineCap, strokeLineJoin, strokeMiterLimit,
                                        trimPathStart, trimPathEnd, trimPathOffset
                                    )
                                )
                            }

                            "clip-path" -> {
                                val clipArray = q0.b_2.g(resources, theme, attrs, N.b_2.d)
                                attributeParser.b(clipArray.changingConfigurations)
                                val clipNameValue = clipArray.getString(0)
                                attributeParser.b(clipArray.changingConfigurations)
                                val clipName = clipNameValue ?: ""
                                val clipPathValue = clipArray.getString(1)
                                attributeParser.b(clipArray.changingConfigurations)
                                val clipPathData = if (clipPathValue == null) E_2.a else Za.b_2.t(pathParser, clipPathValue)
                                clipArray.recycle()
                                if (builder.k) {
                                    T.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                }
                                nodes.add(
                                    androidx.compose.ui.graphics.vector.d_2(
                                        clipName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, clipPathData, 512
                                    )
                                )
                                // Counting the clip group here lets the next closing group tag pop
                                // it as well.
                                pendingGroups++
                            }
                        }
                    }
                }
                parser.next()
            }
            return W.a_2(builder.b(), changingConfigurations)
        }

        // Sorts a copy of the options and maps each sorted position back to the caller's order. It
        // then rejects an empty first option, prunes shadowed options, builds the trie from offset
        // 0 and copies it into an IntArray. Leaf values in the trie are caller indexes, so they
        // index the returned options array, which keeps the caller's order.
        fun buildOptions(vararg byteStrings: ByteString): Jb.v_2 {
            if (byteStrings.isEmpty()) {
                // No options yields an empty array and a two-entry trie of 0 and -1.
                return Jb.v_2(arrayOf<ByteString>(), intArrayOf(0, -1))
            }
            val sortedByteStrings = byteStrings.toMutableList()
            sortedByteStrings.sort()
            val size = sortedByteStrings.size
            val indexes = ArrayList<Int>(size)
            for (index in 0 until size) {
                indexes.add(-1)
            }
            var callerIndex = 0
            for (byteString in byteStrings) {
                // Each argument's sorted position receives its caller index; with equal arguments,
                // binarySearch may land on one slot for both, leaving -1 in the other.
                indexes[sortedByteStrings.binarySearch(byteString)] = callerIndex
                callerIndex++
            }
            // Only position 0 is tested, as it holds the smallest option after sorting.
            require(sortedByteStrings[0].e() > 0) { "the empty byte string is not a supported option" }
            // Drop options that can never match because an earlier option is a prefix of them.
            var prefixIndex = 0
            while (prefixIndex < sortedByteStrings.size) {
                val prefix = sortedByteStrings[prefixIndex]
                var index = prefixIndex + 1
                while (index < sortedByteStrings.size) {
                    val byteString = sortedByteStrings[index]
                    // The inner scan stops at the first option that m rejects against the current
                    // prefix, and an accepted option with the same e() as the prefix fails as a
                    // duplicate.
                    if (!byteString.m(0, prefix, prefix.e())) {
                        break
                    }
                    require(byteString.e() != prefix.e()) { "duplicate option: $byteString" }
                    // An option is dropped only when the caller listed it after the prefix, which
                    // gives it the larger index; one listed earlier stays and the scan moves past
                    // it. Removing from both lists keeps sortedByteStrings and indexes aligned.
                    if (indexes[index] > indexes[prefixIndex]) {
                        sortedByteStrings.removeAt(index)
                        indexes.removeAt(index)
                    } else {
                        index++
                    }
                }
                prefixIndex++
            }
            val trieBuffer = Jb.h_2()
            buildOptionsTrie(0L, trieBuffer, 0, sortedByteStrings, 0, sortedByteStrings.size, indexes)
            // trieBuffer.b divided by 4 gives the entry count, and each readInt call fills one
            // entry in order.
            val trie = IntArray((trieBuffer.b / 4).toInt())
            for (index in trie.indices) {
                trie[index] = trieBuffer.readInt()
            }
            @Suppress("UNCHECKED_CAST")
            val options = byteStrings.copyOf() as Array<ByteString>
            return Jb.v_2(options, trie)
        }

        // Splits each comment at its first "=" only, so "A=b=c" yields key A and value "b=c"; a
        // comment without "=" is logged and skipped. METADATA_BLOCK_PICTURE values are
        // base64-decoded and parsed into a picture entry. Any RuntimeException from those steps,
        // including the IllegalArgumentException Base64.decode throws on bad input, is logged and
        // that comment is dropped. With no entries the result is null, not an empty container.
        fun parseVorbisComments(vorbisComments: List<String>): S3.c_2? {
            val entries = java.util.ArrayList<Any?>()
            for (index in 0 until vorbisComments.size) {
                val comment = vorbisComments[index]
                val parts = comment.split("=", limit = 2)
                if (parts.size != 2) {
                    v4.a_2.O("VorbisUtil", "Failed to parse Vorbis comment: $comment")
                } else if (parts[0] == "METADATA_BLOCK_PICTURE") {
                    try {
                        val decoded = Base64.decode(parts[1], 0)
                        entries.add(V3.a_2.a(v4.p_2(decoded)))
                    } catch (e: RuntimeException) {
                        v4.a_2.P("VorbisUtil", "Failed to parse vorbis picture", e)
                    }
                } else {
                    entries.add(a4.a_2(parts[0], parts[1]))
                }
            }
            return if (entries.isEmpty()) null else S3.c_2(entries)
        }

        fun endGroupsUntil(writer: A0_2, applier: androidx.compose.runtime.c_2, index: Int) {
            while (true) {
                val parent = writer.v
                // Returns once index lies strictly between writer.v and writer.u, or when both v
                // and index are 0. Otherwise J(), the conditional applier.l() and i() run and the
                // test repeats, so the loop ends only if those calls move v or u.
                if ((index > parent && index < writer.u) || (parent == 0 && index == 0)) {
                    return
                }
                writer.J()
                if (writer.w(writer.v)) {
                    applier.l()
                }
                writer.i()
            }
        }

        // With hasHeader, the packet must pass checkVorbisHeader with type 3 in its throwing mode,
        // so a mismatch raises ParserException rather than returning false.
        fun readCommentHeader(packet: v4.p_2, hasHeader: Boolean, hasFramingBit: Boolean): F3.B {
            if (hasHeader) {
                checkVorbisHeader(3, packet, false)
            }

            // s is called with the next l() value and its result is discarded; only the strings
            // read after the count below are returned.
            packet.s(packet.l().toInt(), com.google.common.base.d_2.c)

            val length = packet.l()

            val comments = arrayOfNulls<String>(length.toInt())

            var index = 0
            while (index < length) {
                comments[index] = packet.s(packet.l().toInt(), com.google.common.base.d_2.c)
                index++
            }

            // With hasFramingBit, the lowest bit of the next u() must be 1, or parsing fails with
            // ParserException.
            if (hasFramingBit && (packet.u() and 0x01) == 0) {
                throw ParserException.a("framing bit expected to be set", null)
            }

            return F3.B(comments)
        }

    }

}
