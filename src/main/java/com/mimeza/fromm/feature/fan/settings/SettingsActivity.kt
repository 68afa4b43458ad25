/*
 * Hosts the fan settings screen in an activity whose services come from a dependency-injection
 * graph. Injection is registered during construction, so it runs once a context is available and
 * before the Compose content reads the injected fields. ActivityContent turns its dialog
 * controller and snackbar state into callbacks and passes them, with the injected services, to
 * FanSettingsRoute.
 */
package com.mimeza.fromm.feature.fan.settings

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.activity.inject.ActivityInjector
import base.BaseActivity
import app.routes.ChatContext
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.fan.settings.route.FanSettingsRoute
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import navigation.ProfileLauncher
import url.UrlManager

@AndroidEntryPoint
class SettingsActivity : BaseActivity(), GeneratedComponentManager<Any> {

    @JvmField var injected = false

    // The activity component of the app's graph, built on first use.
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Registering this in init puts it in place before the activity gets a context, so
        // injection happens as soon as one exists.
        addOnContextAvailableListener(ActivityInjector(this, 0))
    }

    /**
     * Goes through the lazy manager, so the component is created only on the first call.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Reading any of these lateinit fields before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appFeature: ExternalLinkLauncher

    @Inject
    lateinit var fanProfileFeature: ProfileLauncher

    @Inject
    lateinit var urlManager: UrlManager

    @Inject
    lateinit var teenModeFeature: ChatContext

    /**
     * openDialog accepts Any, but anything that is not a DialogState fails the cast with
     * ClassCastException. rememberNavController keeps the same controller across recompositions.
     */
    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState,
    ) {
        // The screens hand dialogs as DialogState and snackbar messages as text.
        val openDialog = { dialog: Any ->
            dialogController.show(dialog as DialogState)
        }
        // Any event becomes snackbar text through its toString, so a type without its own toString
        // shows its default object text.
        val onEventChange = { event: Any ->
            snackBarHostState.showSnackBar(event.toString())
        }

        // Settings screen content
        FanSettingsRoute(
            rememberNavController(),
            urlManager,
            appFeature,
            this@SettingsActivity,
            fanProfileFeature,
            teenModeFeature,
            openDialog,
            onEventChange,
        )
    }

}
