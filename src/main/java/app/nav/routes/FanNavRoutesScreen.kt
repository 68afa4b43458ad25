package app.nav.routes

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.BackgroundScreen
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.fan.home.FanHomeActivity
import com.mimeza.fromm.feature.fan.home.screen.home.HomeEventHandler
import com.mimeza.fromm.feature.fan.home.screen.home.HomeViewModel
import com.mimeza.fromm.feature.wxstore.route.WxStoreNavigator
import com.mimeza.fromm.feature.wxstore.screen.subscribe.SubscriptionManageScreen

/**
 * The chat room's "background" destination (the FanNavRoutes lambda's mode 6): the background
 * screen for [hostRoomId]; its back and applied effects pop [navState]. The chat screens hand one
 * dialog callback for every dialog, so it takes DialogState values too.
 */
@Composable
fun FanNavRoutes(
    hostRoomId: String,
    navState: NavHostController,
    showDialog: (String) -> Unit,
    showSnackBar: (String) -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    BackgroundScreen(
        hostChatRoomId = hostRoomId,
        navigation = { navState.popBackStack() },
        showDialog = showDialog as (DialogState) -> Unit,
        showSnackBar = showSnackBar,
    )
}

/**
 * Home's "store" destination (the FanNavRoutes lambda's mode 7): the fan's subscriptions. Its add
 * button opens the WX store, its top-bar action the WeChat mini-program, and an item the artist's
 * profile.
 */
@Composable
fun FanNavRoutes(
    navigator: WxStoreNavigator,
    activity: FanHomeActivity,
    launcher: ExternalLinkLauncher,
    homeViewModel: HomeViewModel,
) {
    SubscriptionManageScreen(
        onAddClick = { navigator.openArtiDetail(activity, null, null) },
        onActionClick = { launcher.openWeChatMiniProgram(activity) },
        onItemClick = HomeEventHandler(homeViewModel, 1),
    )
}
