package app.nav.routes

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.EmoticonDetailEffect
import com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.EmoticonDetailScreen
import com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.ToWebBrowser

/**
 * The chat room's "emoticonDetail" destination: the pack [packId] of the room [hostRoomId]. Close
 * pops [navState]; a lapsed login shows the error dialog and restarts the app through
 * [appFeature]; a store link goes to [openCollection]; other failures show a snack bar.
 */
@Composable
fun EmoticonDetailRoute(
    hostRoomId: String,
    packId: String,
    showDialog: (String) -> Unit,
    showSnackBar: (String) -> Unit,
    appFeature: ExternalLinkLauncher,
    navState: NavHostController,
    openCollection: (String) -> Unit,
) {
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    val dialog = showDialog as (DialogState) -> Unit
    EmoticonDetailScreen(hostRoomId, packId, onEffect = { effect ->
        when (effect) {
            is ToWebBrowser -> openCollection(effect.url)
            EmoticonDetailEffect.CloseScreen -> navState.popBackStack()
            EmoticonDetailEffect.ShowSystemErrorAndGoBack -> dialog(DialogUnknownErrorContent { appFeature.resetApplication() })
            else -> showSnackBar(context.getString(R.string.snackbar_unknown_error))
        }
    })
}
