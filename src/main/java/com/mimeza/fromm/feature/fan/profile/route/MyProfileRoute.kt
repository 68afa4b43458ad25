package com.mimeza.fromm.feature.fan.profile.route

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.nav2.SnackbarScreenHost
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.core.platform.media.MediaPicker
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.MyProfileViewModel

/** The my-profile screens: the profile at "myprofile", its edit screens and the image detail. */
@Composable
fun MyProfileRoute(
    appFeature: ExternalLinkLauncher,
    mediaPicker: MediaPicker,
    editMode: Boolean,
    mediaDetailFeature: SnackbarScreenHost,
    showDialog: (DialogState) -> Unit,
    showSnackBar: (String) -> Unit,
) {
    // One view model for the whole graph, so the edit screens' results reach the profile.
    val viewModel: MyProfileViewModel = hiltViewModel()
    val navController = rememberNavController()
    val graph = remember(viewModel, navController) {
        MyProfileNavGraph(viewModel, mediaPicker, editMode, appFeature, navController, showDialog, mediaDetailFeature, showSnackBar)
    }
    NavHost(navController = navController, startDestination = "myprofile", builder = graph)
}
