package app.nav.routes

import android.app.Activity
import androidx.navigation.NavHostController
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.SettingAuthorizationFailed
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.SettingMainAction
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.SettingNavigation
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.AudioTabAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.AuthorizationFailedEffect
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.BackNavAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.BackgroundAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.ChatRoomNameOpenAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.CloseScreenAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.ImageTabAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.MainSettingState
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.NicknameOpenAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.TranslationOpenAction
import com.mimeza.fromm.fan.ExternalLinkLauncher

/**
 * Handles the navigation events of the screen selected by [routeIndex]. The first commit's
 * `NavigationCallback.kt` over androidx's NavController (its `d()` = popBackStack, `z_2.c` =
 * navigate, `a` = context) with its kind 4, the artist room settings' navigation (its
 * `SettingBackAction`, `ChatRoomNameAction`, `MediaBoxAction`, `TranslationAction` and
 * `SettingExitAction` are the built `SettingNavigation` values and `SettingAuthorizationFailed`), and
 * its kind 7, the fan room settings' navigation; the kinds whose events are held nowhere yet wait in
 * unbuilt/app/nav/routes/NavigationCallback.kt.
 */
class NavigationCallback(
    val fanNavigator: ExternalLinkLauncher,
    val navController: NavHostController,
    val routeIndex: Int,
) : (Any?) -> Unit {

    /**
     * The arguments are the same as the primary constructor's, with the first two swapped. This lets
     * callers pass navController first, and both orders build the same callback.
     */
    constructor(
        navController: NavHostController,
        fanNavigator: ExternalLinkLauncher,
        routeIndex: Int,
    ) : this(fanNavigator, navController, routeIndex)

    override fun invoke(nav: Any?) {
        when (routeIndex) {
            4 -> {
                when (nav as SettingMainAction) {
                    SettingNavigation.BACK -> navController.popBackStack()
                    SettingNavigation.CHAT_ROOM_NAME -> navController.navigate("chatRoomName")
                    SettingNavigation.MEDIA_BOX -> navController.navigate("mediaBox")
                    SettingNavigation.TRANSLATION -> navController.navigate("translation")
                    SettingAuthorizationFailed -> fanNavigator.resetApplication()
                }
            }
            7 -> {
                when (nav as MainSettingState) {
                    BackNavAction -> navController.popBackStack()
                    // If the context is not an Activity, the screen is left open and nothing else
                    // happens.
                    CloseScreenAction -> (navController.context as? Activity)?.finish()
                    // The query parameter picks the initial tab, so this opens the same "mediaBox" route as
                    // ImageTabAction with a different tab.
                    AudioTabAction -> navController.navigate("mediaBox?tabName=audio")
                    ChatRoomNameOpenAction -> navController.navigate("chatRoomName")
                    ImageTabAction -> navController.navigate("mediaBox?tabName=image")
                    NicknameOpenAction -> navController.navigate("nickname")
                    BackgroundAction -> navController.navigate("background")
                    TranslationOpenAction -> navController.navigate("translation")
                    AuthorizationFailedEffect -> fanNavigator.resetApplication()
                }
            }
        }
    }
}
