/*
 * Hosts the teen-mode screen as a Hilt entry-point activity. It hands the injected
 * ExternalLinkLauncher to renderTeenMode, along with the dialog controller's show and the snackbar
 * host's showSnackBar as effect callbacks. Injection is wired up in init through a
 * context-available listener, and generatedComponent returns the lazily built activity component.
 */
package com.mimeza.fromm.feature.teenmode

import androidx.compose.runtime.Composable
import app.activity.inject.ActivityInjector
import base.BaseActivity
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.fan.ExternalLinkLauncher
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import teenmode.renderTeenMode

@AndroidEntryPoint
class TeenModeActivity : BaseActivity(), GeneratedComponentManager<Any> {

    @JvmField var injected = false

    // The activity component of the app's graph, built on first use.
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // The listener is registered in init so that it is in place before the context becomes
        // available, which is when it is invoked.
        addOnContextAvailableListener(ActivityInjector(this, 5))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * This is lateinit, so reading it before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appFeature: ExternalLinkLauncher

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState
    ) {
        renderTeenMode(
            activity = this,
            appFeature = appFeature,
            onDialogEffect = dialogController::show,
            onSnackbarEffect = snackBarHostState::showSnackBar
        )
    }
}
