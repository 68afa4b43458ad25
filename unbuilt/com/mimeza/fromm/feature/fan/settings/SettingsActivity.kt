package com.mimeza.fromm.feature.fan.settings

import androidx.compose.runtime.Composable
import androidx.work.z_2
import base.BaseActivity
import app.fan.FanState
import app.routes.ChatContext
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.fan.ExternalLinkLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.ProfileLauncher

@AndroidEntryPoint
class SettingsActivity : BaseActivity() {

    /**
     * Hilt fills these lateinit fields during onCreate; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appFeature: ExternalLinkLauncher

    @Inject
    lateinit var fanProfileFeature: ProfileLauncher

    @Inject
    lateinit var urlManager: FanState

    @Inject
    lateinit var teenModeFeature: ChatContext

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState,
    ) {
        // Dialogs and events are typed Any, so nothing here checks them; the controller and
        // snackbar host receive whatever the content passes.
        val openDialog = { dialog: Any ->
            dialogController.openDialog(dialog)
        }
        val onEventChange = { event: Any ->
            snackBarHostState.onEventChange(event)
        }

        // Settings screen content
        z_2.d(
            this@SettingsActivity,
            appFeature,
            fanProfileFeature,
            urlManager,
            teenModeFeature,
            openDialog,
            onEventChange,
        )
    }

}
