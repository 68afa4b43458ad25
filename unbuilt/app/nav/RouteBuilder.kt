/*
 * Renders one of eight screens, chosen by the kind fixed at construction, each time the Function4
 * is invoked with a scope, a navigation entry, a composer and a Number. Each branch first casts
 * its four arguments. It then builds or reuses a Function1 handler around navController, in some
 * kinds also around onEvent, and passes that handler to the screen. All kinds except 6 and the
 * else branch also pass onEvent to the screen directly. Kinds 3 and 5 also read string arguments
 * from the entry, with empty-string fallbacks. The secondary constructor always yields kind 6, so
 * only the primary constructor can select the other screens.
 */
package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.i_2
import androidx.compose.runtime.n_2
import app.navigation4.PhoneTermsEffectHandler
import app.nav.routes.NavEffectHandler2
import app.routes.RouteAction
import app.chat.ui3.ChatComposables
import app.ui3.SideSheetOffsets
import app.ui4.HomeAction
import com.mimeza.fromm.feature.fan.auth.screen.phone.PhoneScreen
import com.mimeza.fromm.feature.fan.auth.screen.terms.TermsScreenContent
import com.mimeza.fromm.feature.teenmode.screen.password.PasswordMode
import app.navigation3.j
import app.navigation3.z_2

/**
 * Flattened composables; [kind] selects which destination content is shown.
 */
class RouteBuilder(
    val navController: z_2,
    val onEvent: Function1<Any?, Unit>,
    val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * kind defaults to 6, the phone screen. The parameter order is the reverse of the primary
     * constructor's.
     */
    constructor(onEvent: Function1<Any?, Unit>, navController: z_2) : this(navController, onEvent, 6)

    /**
     * Every branch keys its remembered handler on navController, and also on onEvent where the
     * handler captures it. A new controller yields a fresh handler, while an unchanged one reuses
     * the stored instance.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // kind never changes after construction, so every call on one instance takes the same
        // branch. Negative values and values above 6 fall through to the else branch.
        when (kind) {
            0 -> {
                p1 as AnimatedContentScope
                p2 as j
                p3 as androidx.compose.runtime.j
                // Only kinds 0, 4, 6 and the else branch pass p4, the scope and the entry to
                // HomeAction.checkScreenArgs together with the names "$this$composable" and "it".
                // Kinds 1, 2, 3 and 5 only cast p4 to Number.
                HomeAction.checkScreenArgs(p4 as Number, p1, "\$this\$composable", p2, "it")
                val composer = p3 as n_2
                composer.X(-1312104825)
                val changed = composer.i(navController)
                var rememberedValue = composer.L()
                // A new NavEffectHandler2 is built only when the navController check is true or
                // the value read back equals i_2.a. Otherwise the instance read back is reused and
                // cast to Function1.
                if (changed or (rememberedValue == i_2.a)) {
                    // The integer passed to NavEffectHandler2 differs in every branch (4, 6, 7, 8,
                    // 9 and 13). Copying a branch without changing it would reuse another route's
                    // variant.
                    rememberedValue = NavEffectHandler2(navController, 4)
                    composer.i0(rememberedValue)
                }
                val onEventNs = rememberedValue as Function1<Any?, Unit>
                composer.p(false)
                // The remembered handler goes in as onEventNs, while onEvent itself is passed
                // unwrapped next to it, so this screen receives both callbacks.
                androidx.work.z_2.h(null, onEventNs, onEvent, composer, 0)
            }
            1 -> {
                p1 as AnimatedContentScope
                p2 as j
                p3 as androidx.compose.runtime.j
                p4 as Number
                // Kinds 1 and 2 draw the same password screen. They differ only in PasswordMode
                // and the RouteAction index: 0 for SET, 1 for VERIFY.
                val mode = PasswordMode.SET
                val composer = p3 as n_2
                composer.X(-1633606010)
                val changed2 = composer.i(navController)
                var rememberedValue2 = composer.L()
                if (changed2 or (rememberedValue2 == i_2.a)) {
                    rememberedValue2 = NavEffectHandler2(navController, 6)
                    composer.i0(rememberedValue2)
                }
                val popBackstackA = rememberedValue2 as Function1<Any?, Unit>
                // Reports whether onEvent changed under the given group key. The RouteAction is
                // rebuilt only then, or while the slot still holds i_2.a.
                val popUpAfterNs = HomeAction.changedWithKey(composer, false, -1633590789, onEvent)
                var rememberedValue3 = composer.L()
                if (popUpAfterNs or (rememberedValue3 == i_2.a)) {
                    rememberedValue3 = RouteAction(onEvent, 0)
                    composer.i0(rememberedValue3)
                }
                // popBackstackA is keyed only on navController and onCompleteA only on onEvent.
                // Replacing one of them leaves the other instance in place.
                val onCompleteA = rememberedValue3 as Function1<Any?, Unit>
                composer.p(false)
                // The same call appears in kind 2. Only mode and the two handlers differ, so a
                // change to the screen's parameters has to be made in both branches.
                com.google.crypto.tink.shaded.protobuf.Utf8Processor.PasswordScreen(mode, null, popBackstackA, onCompleteA, composer, 6)
            }
            2 -> {
                p1 as AnimatedContentScope
                p2 as j
                p3 as androidx.compose.runtime.j
                p4 as Number
                val mode = PasswordMode.VERIFY
                val composer = p3 as n_2
                composer.X(-1633576410)
                val changed4 = composer.i(navController)
                var rememberedValue4 = composer.L()
                if (changed4 or (rememberedValue4 == i_2.a)) {
                    rememberedValue4 = NavEffectHandler2(navController, 7)
                    composer.i0(rememberedValue4)
                }
                val popBackstackB = rememberedValue4 as Function1<Any?, Unit>
                // The key passed to changedWithKey differs from kind 1's (-1633561189 here,
                // -1633590789 there), so the two password branches keep separate keyed checks.
                val popUpAfterA = HomeAction.changedWithKey(composer, false, -1633561189, onEvent)
                var rememberedValue5 = composer.L()
                if (popUpAfterA or (rememberedValue5 == i_2.a)) {
                    rememberedValue5 = RouteAction(onEvent, 1)
                    composer.i0(rememberedValue5)
                }
                val onCompleteB = rememberedValue5 as Function1<Any?, Unit>
                composer.p(false)
                com.google.crypto.tink.shaded.protobuf.Utf8Processor.PasswordScreen(mode, null, popBackstackB, onCompleteB, composer, 6)
            }
            3 -> {
                p1 as AnimatedContentScope
                p2 as j
                p3 as androidx.compose.runtime.j
                p4 as Number
                // Any missing argument, or a missing arguments bundle, becomes an empty string.
                // The confirm screen therefore always receives seven non-null strings.
                val arguments = p2.h.a()
                // For example, an entry whose bundle lacks planName yields planName "" while the
                // other six keep their stored values. With no bundle at all, all seven are "".
                val goodsId = arguments?.getString("goodsId") ?: ""
                val optionId = arguments?.getString("optionId") ?: ""
                val artistName = arguments?.getString("artistName") ?: ""
                val planName = arguments?.getString("planName") ?: ""
                val priceText = arguments?.getString("priceText") ?: ""
                val periodText = arguments?.getString("periodText") ?: ""
                val benefits = arguments?.getString("benefits") ?: ""
                val composer = p3 as n_2
                composer.X(-1960974747)
                val changed6 = composer.i(navController)
                var rememberedValue6 = composer.L()
                if (changed6 or (rememberedValue6 == i_2.a)) {
                    rememberedValue6 = NavEffectHandler2(navController, 8)
                    composer.i0(rememberedValue6)
                }
                // Only the back handler is remembered here. onEvent is passed straight through, so
                // the screen always gets the instance this builder holds.
                val popBackstack = rememberedValue6 as Function1<Any?, Unit>
                composer.p(false)
                // The seven strings are passed in the order they were read, so a reordering here
                // would silently swap fields of the same type.
                ChatComposables.renderWxPayConfirm(
                    goodsId,
                    optionId,
                    artistName,
                    planName,
                    priceText,
                    periodText,
                    benefits,
                    null,
                    popBackstack,
                    onEvent,
                    composer,
                    0
                )
            }
            4 -> {
                p1 as AnimatedContentScope
                p2 as j
                p3 as androidx.compose.runtime.j
                HomeAction.checkScreenArgs(p4 as Number, p1, "\$this\$composable", p2, "it")
                val composer = p3 as n_2
                composer.X(-220902009)
                val changed13 = composer.i(navController)
                var rememberedValue14 = composer.L()
                if (changed13 or (rememberedValue14 == i_2.a)) {
                    rememberedValue14 = NavEffectHandler2(navController, 9)
                    composer.i0(rememberedValue14)
                }
                val onEventNs = rememberedValue14 as Function1<Any?, Unit>
                composer.p(false)
                // The call follows kind 0's pattern: a null first argument, then the remembered
                // handler, then the raw onEvent.
                SideSheetOffsets.TicketMainScreen(null, onEventNs, onEvent, composer, 0)
            }
            5 -> {
                p1 as AnimatedContentScope
                p2 as j
                p3 as androidx.compose.runtime.j
                p4 as Number
                // spaceId is the only argument kind 5 reads from the entry. Other keys in the
                // bundle are ignored.
                val arguments10 = p2.h.a()
                // spaceId is empty when the entry carries no such argument.
                val spaceId = arguments10?.getString("spaceId") ?: ""
                val composer = p3 as n_2
                composer.X(-1469378224)
                val changed15 = composer.i(navController)
                var rememberedValue15 = composer.L()
                if (changed15 or (rememberedValue15 == i_2.a)) {
                    rememberedValue15 = NavEffectHandler2(navController, 13)
                    composer.i0(rememberedValue15)
                }
                val onEventNs = rememberedValue15 as Function1<Any?, Unit>
                composer.p(false)
                // spaceId comes first, ahead of the null, the handler and onEvent, and is "" when
                // absent.
                androidx.work.z_2.l(spaceId, null, onEventNs, onEvent, composer, 0)
            }
            6 -> {
                p1 as AnimatedContentScope
                p2 as j
                p3 as androidx.compose.runtime.j
                HomeAction.checkScreenArgs(p4 as Number, p1, "\$this\$composable", p2, "it")
                val composer = p3 as n_2
                composer.X(1249108664)
                // onEvent is checked with g and navController with i. If either check is true, or
                // the value read back is i_2.a, the handler is rebuilt.
                val changed17 = composer.g(onEvent)
                val changed18 = composer.i(navController)
                var rememberedValue18 = composer.L()
                if (changed17 or changed18 or (rememberedValue18 == i_2.a)) {
                    // The argument order picks the PhoneTermsEffectHandler constructor: (onEvent,
                    // navController) here and (navController, onEvent) in the else branch.
                    // Swapping them changes which handler is built.
                    rememberedValue18 = PhoneTermsEffectHandler(onEvent, navController)
                    composer.i0(rememberedValue18)
                }
                val onEventNs = rememberedValue18 as Function1<Any?, Unit>
                composer.p(false)
                // PhoneScreen is given no onEvent of its own. Events reach onEvent only through
                // the PhoneTermsEffectHandler built above.
                PhoneScreen(null, null, onEventNs, composer, 0)
            }
            else -> {
                // Any kind outside 0 to 6 lands here and shows the terms screen.
                p1 as AnimatedContentScope
                p2 as j
                p3 as androidx.compose.runtime.j
                HomeAction.checkScreenArgs(p4 as Number, p1, "\$this\$composable", p2, "it")
                val composer = p3 as n_2
                composer.X(1248736057)
                val changed12 = composer.i(navController)
                // The checks run in the opposite order from kind 6. Both results are combined with
                // or, so the rebuild condition is the same.
                val changed9 = composer.g(onEvent)
                var rememberedValue16 = composer.L()
                if (changed12 or changed9 or (rememberedValue16 == i_2.a)) {
                    rememberedValue16 = PhoneTermsEffectHandler(navController, onEvent)
                    composer.i0(rememberedValue16)
                }
                val onEventNs = rememberedValue16 as Function1<Any?, Unit>
                composer.p(false)
                // As with the phone screen, TermsScreen gets only the remembered handler and no
                // direct onEvent.
                TermsScreenContent.TermsScreen(onEventNs, null, composer, 0)
            }
        }
        // Every branch emits its content as a side effect, so the result is always Unit.
        return Unit
    }
}
