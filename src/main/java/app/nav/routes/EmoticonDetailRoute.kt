package app.nav.routes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarData
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.EmoticonDetailContent
import com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.EmoticonDetailEffect
import com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.EmoticonDetailViewModel
import com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.ToWebBrowser

/**
 * The chat room's "emoticonDetail" destination: the pack [packId] of the room [hostRoomId], drawn
 * through the first commit's EmoticonDetailContent. Close pops [navState]; a lapsed login shows
 * the error dialog and restarts the app through [appFeature]; a store link goes to
 * [openCollection].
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
    viewModel: EmoticonDetailViewModel = hiltViewModel(),
) {
    @Suppress("UNCHECKED_CAST")
    val dialog = showDialog as (DialogState) -> Unit
    val onNavigate = { effect: EmoticonDetailEffect.Navigation ->
        when (effect) {
            is ToWebBrowser -> openCollection(effect.url)
            EmoticonDetailEffect.ShowSystemErrorAndGoBack -> dialog(DialogUnknownErrorContent { appFeature.resetApplication() })
            else -> navState.popBackStack()
        }
        Unit
    }
    EmoticonDetailContent(hostRoomId, packId, onNavigate, dialog, { data: FrommSnackBarData -> showSnackBar(data.message) }, Modifier, viewModel, 0)
        .invoke(currentComposer, 0)
}
