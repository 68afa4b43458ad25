package app.nav.routes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.chat.ui3.ChatComposables
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.mediabox.screen.box.BoxEffect
import com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxViewModel
import com.mimeza.fromm.feature.mediabox.screen.box.ToAudioSlider
import com.mimeza.fromm.feature.mediabox.screen.box.ToImageSlider

/**
 * The "box" route of the media box graph: the first commit's media box page
 * (ChatComposables.renderMediaBoxScreen) of the host chat room. A tap opens the slider route of its
 * tab at the message's time; back leaves through onClickBack.
 */
@Composable
fun MediaBoxRoute(
    tabName: String,
    feature: ExternalLinkLauncher,
    hostRoomId: String,
    navController: NavHostController,
    onClickBack: () -> Unit,
    viewModel: MediaBoxViewModel = hiltViewModel(),
) {
    val navigation = remember(navController, onClickBack) {
        { effect: BoxEffect ->
            when (effect) {
                is ToImageSlider -> navController.navigate("image-slider?baseTime=${effect.baseTime}")
                is ToAudioSlider -> navController.navigate("audio-slider?baseTime=${effect.baseTime}")
                else -> onClickBack()
            }
        }
    }
    ChatComposables.renderMediaBoxScreen(tabName, hostRoomId, navigation, viewModel)
}
