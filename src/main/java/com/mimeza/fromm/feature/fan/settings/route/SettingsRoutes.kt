/*
 * Builds the settings navigation graph's screens as composables. Each route takes its page's view
 * model from Hilt, draws the page, and turns the page's effects into one of four outcomes: a
 * string route on the NavHostController, a launch through ExternalLinkLauncher or another launcher
 * that needs the activity, or a dialog or snack bar payload handed to the caller's showDialog and
 * showSnackBar. Routes carry their arguments as query parameters (alarm preview flag, region flag,
 * encoded latest version, font ordinal), so the destinations that read them must use the same
 * names. Three outcomes leave settings entirely through startOver: the GoToAuth event, a stored
 * region reset and a confirmed withdrawal. SettingsPage and SettingsRow give pages a shared shell
 * and row.
 */
package com.mimeza.fromm.feature.fan.settings.route

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.mimeza.fromm.feature.fan.settings.screen.alarm.AlarmContentComposable
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.DisplayOptionsContent
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.DisplayOptionsEvent
import com.mimeza.fromm.feature.fan.settings.screen.emoticon.MyEmoticonScreen
import com.mimeza.fromm.feature.fan.settings.screen.fontsize.FontSizeComposable
import com.mimeza.fromm.feature.fan.settings.screen.global.GlobalSettingContentLambda
import com.mimeza.fromm.feature.fan.settings.screen.screenmode.ScreenModeContent
import com.mimeza.fromm.feature.fan.settings.screen.terms.TermsContent
import com.mimeza.fromm.feature.fan.settings.screen.version.VersionDetailContent
import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.WithdrawalContent
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.routes.ChatContext
import app.text.ResourceText
import app.ui.bar.AppTopBar
import app.ui.bar.BackTopBar
import app.ui.bar.TopBarButton
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.google.crypto.tink.shaded.protobuf.Utf8Processor
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.fan.ui.splash.SplashActivity
import com.mimeza.fromm.feature.fan.settings.SettingsActivity
import com.mimeza.fromm.feature.fan.settings.screen.alarm.AlarmViewModel
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtThemeCancel
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtiThemeViewModel
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtThemeContent
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtThemeEvent
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.showArtiThemeDialog
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.GoToWeb
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.DisplayOptionsViewModel
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.GoToArtiTheme
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.GoToChatFontSize
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.GoToScreenMode
import com.mimeza.fromm.feature.fan.settings.screen.fontsize.ChatFontSizeViewModel
import com.mimeza.fromm.feature.fan.settings.screen.global.GlobalSettingReset
import com.mimeza.fromm.feature.fan.settings.screen.global.GlobalSettingViewModel
import com.mimeza.fromm.feature.fan.settings.screen.main.AlreadySubscribedResult
import com.mimeza.fromm.feature.fan.settings.screen.main.CancelledResult
import com.mimeza.fromm.feature.fan.settings.screen.main.GoBack
import com.mimeza.fromm.feature.fan.settings.screen.main.GoToAlarm
import com.mimeza.fromm.feature.fan.settings.screen.main.GoToAuth
import com.mimeza.fromm.feature.fan.settings.screen.main.GoToDisplayOptions
import com.mimeza.fromm.feature.fan.settings.screen.main.GoToGlobalSetting
import com.mimeza.fromm.feature.fan.settings.screen.main.GoToMyEmoticon
import com.mimeza.fromm.feature.fan.settings.screen.main.GoToProfile
import com.mimeza.fromm.feature.fan.settings.screen.main.GoToStore
import com.mimeza.fromm.feature.fan.settings.screen.main.GoToSubscriptionCancellation
import com.mimeza.fromm.feature.fan.settings.screen.main.GoToTeenMode
import com.mimeza.fromm.feature.fan.settings.screen.main.GoToVersion
import com.mimeza.fromm.feature.fan.settings.screen.main.MainSettingAction
import com.mimeza.fromm.feature.fan.settings.screen.main.OnClickAlarm
import com.mimeza.fromm.feature.fan.settings.screen.main.OnClickDisplayOptions
import com.mimeza.fromm.feature.fan.settings.screen.main.OnClickEmoticon
import com.mimeza.fromm.feature.fan.settings.screen.main.OnClickGlobalSetting
import com.mimeza.fromm.feature.fan.settings.screen.main.OnClickLogout
import com.mimeza.fromm.feature.fan.settings.screen.main.OnClickProfile
import com.mimeza.fromm.feature.fan.settings.screen.main.OnClickRestorePurchase
import com.mimeza.fromm.feature.fan.settings.screen.main.OnClickTeenMode
import com.mimeza.fromm.feature.fan.settings.screen.main.OnClickWithdrawal
import com.mimeza.fromm.feature.fan.settings.screen.main.SettingsMainViewModel
import com.mimeza.fromm.feature.fan.settings.screen.main.ShowUnknownError
import com.mimeza.fromm.feature.fan.settings.screen.screenmode.ScreenModeViewModel
import com.mimeza.fromm.feature.fan.settings.screen.terms.CloseTerms
import com.mimeza.fromm.feature.fan.settings.screen.terms.ServiceTermsViewModel
import com.mimeza.fromm.feature.fan.settings.screen.terms.MarketingTerms
import com.mimeza.fromm.feature.fan.settings.screen.terms.PrivacyPolicyTerms
import com.mimeza.fromm.feature.fan.settings.screen.terms.TermsEvent
import com.mimeza.fromm.feature.fan.settings.screen.terms.TermsOfServiceTerms
import com.mimeza.fromm.feature.fan.settings.screen.version.CheckUpdateAction
import com.mimeza.fromm.feature.fan.settings.screen.version.VersionViewModel
import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.WithdrawalConfirm
import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.WithdrawalViewModel
import navigation.ProfileLauncher
import theme.LocalAppColors
import url.UrlManager

/** One settings page: a back bar with the title (and [backIcon], where the page has its own) over a scrolling column of rows. */
@Composable
internal fun SettingsPage(title: String, onBack: () -> Unit, backIcon: (@Composable () -> Unit)? = null, content: @Composable ColumnScope.() -> Unit) {
    // The background comes before systemBarsPadding in the chain, so it fills the area under the
    // system bars while the top bar and rows are inset below them.
    Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background).systemBarsPadding()) {
        // Without a custom icon the stock back bar is used; otherwise the icon is wrapped in a
        // TopBarButton. In both cases a tap calls onBack.
        if (backIcon == null) BackTopBar(title = title, onBack = onBack)
        else AppTopBar(title = title, navigationButton = TopBarButton(onClick = onBack, icon = backIcon))
        // Only this inner column scrolls, so the top bar stays fixed; rememberScrollState keeps
        // the scroll position across recompositions.
        Column(modifier = Modifier.verticalScroll(rememberScrollState()), content = content)
    }
}

/**
 * A full-width text row for plain settings entries.
 */
@Composable
internal fun SettingsRow(text: String, onClick: () -> Unit) {
    // clickable comes before padding, so the padding lies inside the touch target and the whole 20
    // dp by 16 dp inset area responds to taps.
    Text(text = text, color = LocalAppColors.current.textPrimary, modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(20.dp, 16.dp))
}

/** Opens the splash as the only screen; it signs in again or goes home with the stored settings. */
private fun startOver(activity: SettingsActivity) {
    // NEW_TASK together with CLEAR_TASK empties the task, including this activity and anything
    // under it, so back from the splash cannot return to screens built on the old session.
    activity.startActivity(Intent(activity, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    // finish() ends this activity explicitly once the new task has been requested.
    activity.finish()
}

/** A dialog whose only button confirms. */
private fun notice(body: Int, onConfirm: () -> Unit = {}) =
    DialogCustomContent(body = ResourceText(body), confirmText = ResourceText(R.string.common_success_confirm), onConfirmClick = onConfirm)

/**
 * The graph's main destination: the first commit's main page ([com.mimeza.fromm.feature.fan.settings.screen.main.SettingsMainRoute]),
 * its effects turned into navigation, dialogs and the snack bar here; below its rows, this version's entries
 * that page lacks (plain rows).
 */
@Composable
internal fun SettingsMainRoute(
    navController: NavHostController,
    urlManager: UrlManager,
    appFeature: ExternalLinkLauncher,
    activity: SettingsActivity,
    profileFeature: ProfileLauncher,
    teenModeFeature: ChatContext,
    showDialog: (Any) -> Unit,
    showSnackBar: (Any) -> Unit,
    viewModel: SettingsMainViewModel = hiltViewModel(),
) {
    // Collected with lifecycle awareness, so updates stop while the screen is below STARTED; only
    // the email is read here.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Shared dispatcher for the extra rows below, so each row only names its action.
    val send = { action: MainSettingAction -> viewModel.action(action) }
    // The qualified name calls the screen package's composable of the same name; without it the
    // call could resolve to this function. Its navigation lambda builds routes with arguments, for
    // example GoToAlarm with isPreviewed true becomes "alarm?isPreviewed=true", and Uri.encode
    // escapes the latest version so characters such as '&' or spaces cannot split the query.
    // Events with no branch, such as GoToFavorites, fall to else and do nothing.
    com.mimeza.fromm.feature.fan.settings.screen.main.SettingsMainRoute(
        viewModel,
        navigation = remember(navController, activity) {
            { event ->
                when (event) {
                    is GoToAlarm -> navController.navigate("alarm?isPreviewed=${event.isPreviewed}")
                    is GoToGlobalSetting -> navController.navigate("global-setting?isChinaEnabled=${event.isChinaOptimizationEnabled}")
                    is GoToVersion -> navController.navigate("version?latestVersion=" + Uri.encode(event.latestVersion))
                    // These two destinations take no arguments.
                    GoToDisplayOptions -> navController.navigate("display-options")
                    GoToMyEmoticon -> navController.navigate("my-emoticon")
                    // Profile and teen mode are separate screens opened through their launchers
                    // with the activity as context, not through this nav graph.
                    GoToProfile -> profileFeature.openMyProfile(activity, false)
                    GoToTeenMode -> teenModeFeature.open(activity)
                    // If the store link cannot be opened, the failure callback shows the unknown
                    // error dialog.
                    GoToStore -> appFeature.openStoreLink(activity) { showDialog(DialogUnknownErrorContent()) }
                    // Local data is already cleared: the app starts over from the splash.
                    GoToAuth -> startOver(activity)
                    // Back from the main page finishes the whole settings activity instead of
                    // popping a destination.
                    GoBack -> activity.finish()
                    // The store's subscriptions page, where the friend detail and the chat room send a cancellation.
                    GoToSubscriptionCancellation -> appFeature.openUrl(activity, "https://play.google.com/store/account/subscriptions")
                    else -> Unit
                }
            }
        },
        showDialog = remember(navController) {
            { effect ->
                when (effect) {
                    // Deleting the account is asked once more before its page opens.
                    CancelledResult -> showDialog(
                        DialogCustomContent(
                            body = ResourceText(R.string.settings_main_dialog_delete_account_retry_body),
                            confirmText = ResourceText(R.string.settings_main_dialog_delete_account_retry_confirm),
                            cancelText = ResourceText(R.string.settings_main_dialog_delete_account_retry_cancel),
                            onConfirmClick = { navController.navigate("withdrawal") },
                        ),
                    )
                    // A single-button notice whose confirm does nothing beyond closing.
                    AlreadySubscribedResult -> showDialog(notice(R.string.settings_restore_purchase_none))
                    // Any effect without a branch falls to else and shows nothing.
                    ShowUnknownError -> showDialog(DialogUnknownErrorContent())
                    else -> Unit
                }
            }
        },
        showSnackBar = remember(activity) { { showSnackBar(activity.getString(R.string.settings_main_restore_purchase_done)) } },
    ) {
        // The trailing lambda is the rows slot, drawn below the main page's own rows. Its first
        // row shows the account email and asks for the profile. The snack bar lambda above ignores
        // its argument and always shows the restore-purchase-done text.
        SettingsRow(state.email) { send(OnClickProfile) }
        // Every row only sends an action; the view model decides which navigation event or dialog
        // effect comes back through the lambdas above.
        SettingsRow(stringResource(R.string.settings_alarm)) { send(OnClickAlarm) }
        SettingsRow(stringResource(R.string.settings_display_options)) { send(OnClickDisplayOptions) }
        SettingsRow(stringResource(R.string.settings_my_emoticon)) { send(OnClickEmoticon) }
        SettingsRow(stringResource(R.string.greater_china_optimization)) { send(OnClickGlobalSetting) }
        // OnClickTeenMode is built with a constructor call, unlike the data object actions around
        // it.
        SettingsRow(stringResource(R.string.settings_teen_mode)) { send(OnClickTeenMode()) }
        // Any AlreadySubscribedResult effect shows the notice above, and the success text arrives
        // through the snack bar lambda.
        SettingsRow(stringResource(R.string.settings_restore_purchase)) { send(OnClickRestorePurchase) }
        // Logout and delete account only send actions; what follows depends on which event or
        // effect the view model returns.
        SettingsRow(stringResource(R.string.settings_logout)) { send(OnClickLogout) }
        SettingsRow(stringResource(R.string.settings_delete_account)) { send(OnClickWithdrawal) }
    }
}

// The pages below are the first commit's, each reached through its recompose lambda as the compiled
// routes reached them; a route turns the page's effects into navigation.

@Composable
internal fun AlarmRoute(navController: NavHostController, isPreviewed: Boolean, viewModel: AlarmViewModel = hiltViewModel()) =
    AlarmContentComposable(isPreviewed, viewModel, { _: Any? -> navController.navigateUp(); Unit }, 0).invoke(currentComposer, 0)

/**
 * Display options routes each effect by type. For GoToChatFontSize the font size travels as its
 * ordinal, for example the third FontSize entry gives "chat-font-size?font=2", and
 * ChatFontSizeRoute turns it back into an entry. Any other effect, such as GoBack, pops one
 * destination.
 */
@Composable
internal fun DisplayOptionsRoute(navController: NavHostController, viewModel: DisplayOptionsViewModel = hiltViewModel()) =
    DisplayOptionsContent(viewModel, { effect: DisplayOptionsEvent ->
        when (effect) {
            // Both sub-pages take no arguments.
            GoToArtiTheme -> navController.navigate("arti-theme")
            GoToScreenMode -> navController.navigate("screen-mode")
            is GoToChatFontSize -> navController.navigate("chat-font-size?font=${effect.fontSize.ordinal}")
            else -> navController.navigateUp()
        }
    }, 0).invoke(currentComposer, 0)

/**
 * The screen mode page pops back on any effect.
 */
@Composable
internal fun ScreenModeRoute(navController: NavHostController, viewModel: ScreenModeViewModel = hiltViewModel()) =
    ScreenModeContent(viewModel, { _: Any? -> navController.navigateUp(); Unit }, 0).invoke(currentComposer, 0)

/**
 * The ordinal is mapped back through FontSize.entries, so for example 2 becomes the third entry's
 * name. An index outside entries throws, so the route argument must come from the ordinal written
 * above. Any effect pops back.
 */
@Composable
internal fun ChatFontSizeRoute(navController: NavHostController, font: Int, viewModel: ChatFontSizeViewModel = hiltViewModel()) =
    FontSizeComposable(FontSize.entries[font].name, viewModel, { _: Any? -> navController.navigateUp(); Unit }, 0, 0).invoke(currentComposer, 0)

/** The first commit's theme page, through its content lambda: dialogs as the first commit's theme dialogs, links opened here. */
@Composable
internal fun ArtiThemeRoute(
    fanRepository: ExternalLinkLauncher,
    activity: SettingsActivity,
    navController: NavHostController,
    showDialog: (Any) -> Unit,
    viewModel: ArtiThemeViewModel = hiltViewModel(),
) =
    ArtThemeContent(viewModel, { effect: Any? ->
        when (effect) {
            is GoToWeb -> fanRepository.openUrl(activity, effect.url)
            // ArtThemeCancel opens the store to update the app, showing the unknown error dialog
            // if the link fails. Effects other than GoToWeb and ArtThemeCancel, such as
            // ArtThemeBack, pop back. The dialog lambda casts its event to ArtThemeEvent, so any
            // other type would throw.
            ArtThemeCancel -> fanRepository.openStoreLink(activity) { showDialog(DialogUnknownErrorContent()) }
            else -> navController.navigateUp()
        }
    }, { event: Any? -> showArtiThemeDialog(event as ArtThemeEvent, showDialog, viewModel) }, 0).invoke(currentComposer, 0)

/**
 * This page gets no view model parameter and builds its own shell with a dedicated top bar.
 */
@Composable
internal fun MyEmoticonRoute(
    fanRepository: ExternalLinkLauncher,
    navController: NavHostController,
    activity: SettingsActivity,
    urlManager: UrlManager,
    showDialog: (Any) -> Unit,
    showSnackBar: (Any) -> Unit,
) {
    // Same background and system bar insets as SettingsPage, so it matches the other pages.
    Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background).systemBarsPadding()) {
        // The top bar's click pops back one destination.
        Utf8Processor.MyEmoticonTopBar(onClick = { navController.navigateUp() })
        // The navigation lambda opens a pack's store page only when storeUrl is non-null; a null
        // url is ignored. The snack bar receives the effect's message rather than the effect
        // itself.
        MyEmoticonScreen(
            navigation = { effect -> effect.storeUrl?.let { fanRepository.openUrl(activity, it) } },
            showDialog = showDialog,
            showSnackBar = { showSnackBar(it.message) },
        )
    }
}

/**
 * Any navigation effect other than GlobalSettingReset, such as GlobalSettingBack, pops one
 * destination. The trailing Unit makes the lambda return Unit, because navigateUp returns a
 * Boolean.
 */
@Composable
internal fun GlobalSettingRoute(
    activity: SettingsActivity,
    showDialog: (Any) -> Unit,
    navController: NavHostController,
    fanRepository: ExternalLinkLauncher,
    enabled: Boolean,
    viewModel: GlobalSettingViewModel = hiltViewModel(),
) =
    // A stored change of region starts the app over, so the chat connects to the new one.
    // The page hands its dialogs to the first callback and its navigation to the second.
    GlobalSettingContentLambda(viewModel, enabled, showDialog, { it: Any? -> if (it == GlobalSettingReset) startOver(activity) else navController.navigateUp(); Unit }, 0)
        .invoke(currentComposer, 0)

/**
 * latestVersion is passed straight to the page to display.
 */
@Composable
internal fun VersionRoute(
    fanRepository: ExternalLinkLauncher,
    activity: SettingsActivity,
    navController: NavHostController,
    showDialog: (Any) -> Unit,
    latestVersion: String,
    viewModel: VersionViewModel = hiltViewModel(),
) =
    VersionDetailContent(latestVersion, viewModel, { effect: Any? ->
        when (effect) {
            // Update check opens the store, with the unknown error dialog as the failure path.
            CheckUpdateAction -> fanRepository.openStoreLink(activity) { showDialog(DialogUnknownErrorContent()) }
            // The terms link on the version page opens the service terms destination; any other
            // effect pops back.
            TermsOfServiceTerms -> navController.navigate("service-terms")
            else -> navController.navigateUp()
        }
    }, 0).invoke(currentComposer, 0)

/**
 * CloseTerms pops back. Every other effect is cast to TermsEvent and opened as a web page, so an
 * effect of another type would throw.
 */
@Composable
internal fun ServiceTermsRoute(
    fanRepository: ExternalLinkLauncher,
    activity: SettingsActivity,
    urlManager: UrlManager,
    navController: NavHostController,
    viewModel: ServiceTermsViewModel = hiltViewModel(),
) =
    TermsContent(viewModel, { effect: Any? ->
        if (effect == CloseTerms) navController.navigateUp() else fanRepository.openUrl(activity, termsUrl(urlManager, effect as TermsEvent))
        // Needed because the two if/else branches return different types and the lambda must
        // return Unit.
        Unit
    }, 0, 0).invoke(currentComposer, 0)

/**
 * Confirming withdrawal restarts from the splash; any other effect pops back, and the page's
 * dialogs go to showDialog.
 */
@Composable
internal fun WithdrawalRoute(
    activity: SettingsActivity,
    fanRepository: ExternalLinkLauncher,
    navController: NavHostController,
    showDialog: (Any) -> Unit,
    viewModel: WithdrawalViewModel = hiltViewModel(),
) =
    // The account is gone and local data cleared: the app starts over from the splash.
    WithdrawalContent(viewModel, { it: Any? -> if (it == WithdrawalConfirm) startOver(activity) else navController.navigateUp(); Unit }, showDialog, 0)
        .invoke(currentComposer, 0)

/** Each terms page is the web base address followed by that page's path. */
private fun termsUrl(urlManager: UrlManager, effect: TermsEvent) = urlManager.getBaseUrl() + when (effect) {
    // No separator is added, so each path carries its leading slash; for example
    // TermsOfServiceTerms gives the base address followed by "/terms/service".
    TermsOfServiceTerms -> "/terms/service"
    PrivacyPolicyTerms -> "/terms/privacy"
    // Every other TermsEvent falls through to the paid terms path.
    MarketingTerms -> "/terms/marketing"
    else -> "/terms/paid"
}
