package app.ui.support

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.fan.settings.route.SettingsPage
import com.mimeza.fromm.feature.fan.settings.route.SettingsRow
import com.mimeza.fromm.feature.fan.settings.screen.terms.OnClickClose
import com.mimeza.fromm.feature.fan.settings.screen.terms.OnClickPrivacyPolicy
import com.mimeza.fromm.feature.fan.settings.screen.terms.OnClickTermsOfUse
import com.mimeza.fromm.feature.fan.settings.screen.terms.ServiceTermsLifecycleEffect
import com.mimeza.fromm.feature.fan.settings.screen.terms.ServiceTermsViewModel
import com.mimeza.fromm.feature.fan.settings.screen.terms.TermsAction
import com.mimeza.fromm.feature.fan.settings.screen.terms.TermsEvent

object ComposeHelpers {

    // A picker request for one media type (image only, video only, or both).
    @JvmStatic
    fun buildPickVisualMediaRequest(
        mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
            ActivityResultContracts.PickVisualMedia.ImageAndVideo,
    ): PickVisualMediaRequest = PickVisualMediaRequest(mediaType)

    // A route argument the destination cannot do without: a missing one throws.
    @JvmStatic
    fun getBundleString(entry: NavBackStackEntry, key: String): String =
        checkNotNull(entry.arguments?.getString(key)) { "Missing argument $key" }

    // Takes a value a returning screen left in the saved state, so it is read only once.
    @JvmStatic
    fun <T> removeSavedStateValue(savedState: SavedStateHandle, key: String, default: T): T =
        savedState.remove<T>(key) ?: default

    /** The service terms page; [onAction] takes the view model's navigation effects (a page to open, or back). */
    @JvmStatic
    @Composable
    fun TermsScreen(viewModel: ServiceTermsViewModel, onAction: (TermsEvent.Navigation) -> Unit) {
        LaunchedEffect(viewModel) { ServiceTermsLifecycleEffect(viewModel, onAction)(this) }
        SettingsPage(stringResource(R.string.settings_service_terms), { viewModel.handleIntent(OnClickClose) }) {
            TermsBody(Modifier, { action: TermsAction -> viewModel.handleIntent(action) })
        }
    }

    /** The rows of the terms pages, each sending its action. */
    @JvmStatic
    @Composable
    fun TermsBody(modifier: Modifier, onAction: (TermsAction) -> Unit) {
        Column(modifier = modifier) {
            SettingsRow(stringResource(R.string.settings_terms_of_use)) { onAction(OnClickTermsOfUse) }
            SettingsRow(stringResource(R.string.settings_privacy_policy)) { onAction(OnClickPrivacyPolicy) }
        }
    }
}
