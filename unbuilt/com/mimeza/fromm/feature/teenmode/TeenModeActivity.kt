package com.mimeza.fromm.feature.teenmode

import androidx.compose.runtime.Composable
import base.BaseActivity
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.fan.ExternalLinkLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import teenmode.renderTeenMode

/**
 * The base activity supplies the dialog controller and snackbar host state, and this activity
 * forwards the screen's dialog and snackbar effects to them.
 */
@AndroidEntryPoint
class TeenModeActivity : BaseActivity() {

    @Inject
    lateinit var appFeature: ExternalLinkLauncher

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState
    ) {
        // Dialog and snackbar effects from the teen-mode screens go to the host objects supplied
        // by the base activity.
        renderTeenMode(
            activity = this,
            appFeature = appFeature,
            onDialogEffect = dialogController::emitEffect,
            onSnackbarEffect = snackBarHostState::emitEffect
        )
    }
}
