package homescreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import com.mimeza.fromm.feature.fan.home.screen.home.HomeEventHandler
import androidx.hilt.navigation.compose.hiltViewModel
import app.text.ResourceText
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.feature.fan.home.screen.home.HomeLifecycleEffect
import com.mimeza.fromm.feature.fan.home.screen.home.ToBatteryOptimizationSettings
import com.mimeza.fromm.feature.fan.home.screen.home.ToPhone
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.fan.home.FanHomeActivity
import com.mimeza.fromm.feature.fan.home.screen.home.AgreeMarketing
import com.mimeza.fromm.feature.fan.home.screen.home.CloseMarketingAd
import com.mimeza.fromm.feature.fan.home.screen.home.HomeScreenAction
import com.mimeza.fromm.feature.fan.home.screen.home.HomeViewModel
import com.mimeza.fromm.feature.fan.home.screen.home.MarketingAgree
import com.mimeza.fromm.feature.fan.home.screen.home.HomeScreen
import com.mimeza.fromm.feature.fan.home.screen.home.MarketingAgreeAdDialog
import com.mimeza.fromm.feature.fan.home.screen.home.PhoneNumberAdDialog
import com.mimeza.fromm.feature.inappweb.InAppWebFeature
import com.mimeza.fromm.feature.wxstore.route.WxStoreNavigator
import androidx.navigation.NavHostController
import app.settings.SettingsLauncher
import url.UrlManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.nav.routes.FanNavRoutes
import com.mimeza.fromm.R
import theme.LocalAppColors

/**
 * The home screen of FanHomeActivity: the first commit's [HomeLifecycleEffect] starts the first sync
 * and passes the view model's navigation, snack-bar and dialog effects to the activity's handlers;
 * the first commit's home page and the launch ads the state asks for show here.
 */
@Composable
fun FanHomeContent(
    activity: FanHomeActivity,
    appFeature: ExternalLinkLauncher,
    inAppWebFeature: InAppWebFeature,
    settingsFeature: SettingsLauncher,
    wxStoreNavigator: WxStoreNavigator,
    urlManager: UrlManager,
    viewModel: HomeViewModel?,
    navController: NavHostController?,
    showDialog: (DialogState) -> Unit,
    showSnackBar: (MarketingAgree) -> Unit,
    onNavigation: (HomeScreenAction) -> Unit,
) {
    val vm = viewModel ?: hiltViewModel<HomeViewModel>()
    val state by vm.state.collectAsState()
    // The battery guide (the view model's LiveStateChanged): its confirm opens the system's exemption.
    val batteryGuide = DialogCustomContent(
        title = ResourceText(R.string.home_battery_guide_title),
        body = ResourceText(R.string.home_battery_guide_body),
        confirmText = ResourceText(R.string.button_ok),
        cancelText = ResourceText(R.string.cancel),
        onConfirmClick = { vm.processAction(CloseMarketingAd); onNavigation(ToBatteryOptimizationSettings) },
        onCancelClick = { vm.processAction(CloseMarketingAd) },
    )
    LaunchedEffect(vm) { HomeLifecycleEffect(vm, onNavigation, showSnackBar, showDialog, batteryGuide)(this) }
    // Back on home (from a profile, a goodbye, the settings) the friends, rooms and profile are read again.
    ComposableLifecycle(onResume = remember(vm) { HomeEventHandler(vm, 0) })
    with(state.marketingAd) {
        // A launch with the battery guide shows no ad; the guide comes as an effect. The first commit's
        // two launch dialogs: the phone-number ad's confirm goes on to PhoneActivity, the marketing ad's
        // records the consent; "don't show again" and the close both dismiss the ad for a while.
        val close = { vm.processAction(CloseMarketingAd) }
        if (!battery && phoneNumAd) PhoneNumberAdDialog(onConfirm = { close(); onNavigation(ToPhone) }, onNotShow = close, onClose = close)
        else if (!battery && marketingAgreeAd) MarketingAgreeAdDialog(onConfirm = { vm.processAction(AgreeMarketing) }, onNotShow = close, onClose = close)
    }
    val nav = navController ?: rememberNavController()
    Column(Modifier.fillMaxSize()) {
        NavHost(nav, "friend", Modifier.weight(1f)) {
            composable("friend") { HomeScreen(vm, { settingsFeature.open(activity) }) { activity.fanProfileFeature.openMyProfile(activity, false) } }
            composable("store") { FanNavRoutes(wxStoreNavigator, activity, appFeature, vm) }
        }
        // Home's tabs: each opens its route, the store tab the subscriptions.
        Row(Modifier.fillMaxWidth().background(LocalAppColors.current.background)) {
            listOf("friend" to R.string.home, "store" to R.string.subscription_manage_title).forEach { (route, label) ->
                Text(
                    stringResource(label),
                    Modifier.weight(1f).clickable { nav.navigate(route) { popUpTo("friend"); launchSingleTop = true } }.padding(16.dp),
                    color = LocalAppColors.current.textPrimary,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
