package app.nav.routes

import android.app.Activity
import androidx.navigation.NavHostController
import app.format.replacePlaceholder
import com.mimeza.fromm.fan.wxpay.screen.confirm.ConfirmIntent
import com.mimeza.fromm.fan.wxpay.screen.confirm.GoToResult
import com.mimeza.fromm.fan.wxpay.screen.confirm.ShowContent
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.RestoreMessages
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.ChatBackgroundEffect
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.MainSettingEvent
import com.mimeza.fromm.feature.fan.auth.route.Direction
import com.mimeza.fromm.feature.fan.auth.screen.intro.IntroEvent
import com.mimeza.fromm.feature.fan.auth.screen.intro.IntroSignIn
import com.mimeza.fromm.feature.fan.auth.screen.intro.IntroSignUp
import com.mimeza.fromm.feature.fan.settings.screen.alarm.BackAction
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.DisplayOptionsEvent
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.GoBack
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.GoToArtiTheme
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.GoToChatFontSize
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.GoToScreenMode
import com.mimeza.fromm.feature.frienddetail.screen.goodbye.GoodbyeGoToBack
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.GoodsDetailNavigation
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.Restart
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.ToBack
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.ToVipDiscount
import android.net.Uri

/**
 * Handles the navigation effects of several screens; [type] selects which screen's effect type the
 * argument is. The first commit's `NavEffectHandler2.kt` over androidx's NavController (its
 * `z_2.c` = navigate, `d()` = popBackStack, `b()?.a()?.b(v, k)` = the previous entry's
 * savedStateHandle set); the kinds whose effect types are held nowhere yet (1, 2, 5 to 7, 9 to 12)
 * wait in unbuilt/app/nav/routes/NavEffectHandler2.kt.
 */
class NavEffectHandler2(
    val navController: NavHostController,
    val type: Int,
) : (Any?) -> Unit {

    /**
     * The cast is unchecked, so the caller must pair each type value with the effect class its
     * branch expects. Any other object, or null, makes the cast throw before anything is done.
     */
    override fun invoke(o: Any?) {
        when (type) {
            0 -> {
                val nav = o as DisplayOptionsEvent
                when (nav) {
                    GoToArtiTheme -> navController.navigate("arti-theme")
                    // The font name is appended without Uri.encode, so it has to consist of
                    // URL-safe characters.
                    is GoToChatFontSize -> navController.navigate("chat-font-size?font=" + nav.fontSize.name)
                    is GoToScreenMode -> navController.navigate("screen-mode")
                    GoBack -> navController.popBackStack()
                    else -> Unit
                }
            }
            3 -> {
                o as BackAction
                navController.popBackStack()
            }
            4 -> {
                o as GoodbyeGoToBack
                navController.popBackStack()
            }
            8 -> {
                when (val nav = o as ConfirmIntent) {
                    // The WeChat Pay page's context is its activity: leaving the payment closes it.
                    ShowContent -> (navController.context as Activity).finish()
                    // Each value is percent-encoded on its own, so characters such as '&', '=' or
                    // spaces cannot split the query.
                    is GoToResult -> navController.navigate(
                        "result?artistName=${Uri.encode(nav.artistName)}&planName=${Uri.encode(nav.planName)}" +
                            "&priceText=${Uri.encode(nav.priceText)}&periodText=${Uri.encode(nav.periodText)}",
                    )
                    else -> Unit
                }
            }
            13 -> {
                when (val effect = o as GoodsDetailNavigation) {
                    is ToBack -> navController.popBackStack()
                    // Restart causes no navigation here.
                    is Restart -> Unit
                    // Only passId and passName are encoded. The starId and artistName parameters
                    // are always sent with no value.
                    is ToVipDiscount -> navController.navigate(
                        "wxstore/vipdiscount?passId=" + Uri.encode(effect.passId) +
                            "&passName=" + Uri.encode(effect.passName) + "&starId=&artistName=",
                    )
                    else -> Unit
                }
            }
            // Each safe call makes this a no-op when the previous entry is missing.
            14 -> {
                o as RestoreMessages
                navController.previousBackStackEntry?.savedStateHandle?.set("is_messages_restored", true)
            }
            // The fan settings' two restores (recent, entire) write the same key as type 14.
            15 -> {
                o as MainSettingEvent
                navController.previousBackStackEntry?.savedStateHandle?.set("is_messages_restored", true)
            }
            16 -> {
                o as ChatBackgroundEffect.Navigation
                navController.popBackStack()
            }
            else -> {
                // The two screens build the same route with the same placeholders. They differ
                // only in the direction value, and isMarketingAgree is always false here.
                val direction = when (o as IntroEvent) {
                    IntroSignUp -> Direction.SIGN_UP
                    IntroSignIn -> Direction.SIGN_IN
                    else -> return
                }
                navController.navigate(
                    replacePlaceholder(
                        replacePlaceholder("email?direction={direction}&isMarketingAgree={isMarketingAgree}", "direction", direction),
                        "isMarketingAgree",
                        false,
                    ),
                )
            }
        }
    }
}
