package app.profile

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.fan.ExternalLinkLauncher
import app.bridge.BffInfoScreen
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.ToBack
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.ToStore
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.OnBestFriendGoodbye
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.OnLaunched
import com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye.BestFriendGoodbyeScreen as GoodbyeScreen

/**
 * The best friend plan of [artiId] in the profile graph: a renewal turned on reloads the profile;
 * back pops the screen, or closes the activity when it was opened first (from the expiry
 * notification); the store opens through [linkLauncher].
 */
@Composable
fun AutoRenewalSettingScreen(
    artiId: String,
    profileState: ArtiProfileViewModel,
    navController: NavHostController,
    linkLauncher: ExternalLinkLauncher,
    showDialog: (DialogState) -> Unit,
) {
    val activity = LocalContext.current as? Activity
    BffInfoScreen(artiId, { effect ->
        when (effect) {
            is ToBack -> {
                if (effect.autoRenewalUpdated) profileState.dispatchAction(OnLaunched(artiId, profileState.state.value.fromChat))
                if (!navController.popBackStack()) activity?.finish()
            }
            is ToStore -> linkLauncher.openUrl(activity, effect.url)
        }
    }, showDialog, hiltViewModel())
}

/** The best friend goodbye of the profile's artist; the friend the artist became replaces the best friend on the profile. */
@Composable
fun BestFriendGoodbyeScreen(
    profileState: ArtiProfileViewModel,
    navController: NavHostController,
    showDialog: (DialogState) -> Unit,
) {
    GoodbyeScreen(hiltViewModel(), profileState.state.value.friend.arti.id, {
        it.friend?.let { friend -> profileState.dispatchAction(OnBestFriendGoodbye(friend)) }
        navController.popBackStack()
    }, showDialog)
}
