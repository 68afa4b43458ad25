/*
 * Shows the user's own profile in an activity. It passes one injected launcher, a media picker,
 * the editMode flag from the intent and a snackbar host to MyProfileRoute. Dialog and snackbar
 * requests from the route go to the controllers that BaseActivity supplies.
 */
package com.mimeza.fromm.feature.fan.profile

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.activity.inject.ActivityInjector
import base.BaseActivity
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.core.platform.media.MediaPicker
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.fan.profile.route.MyProfileRoute
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.ref.WeakReference
import javax.inject.Inject
import app.nav2.SnackbarScreenHost

@AndroidEntryPoint
class MyProfileActivity : BaseActivity(), GeneratedComponentManager<Any> {
    @JvmField var injected = false

    @Inject lateinit var appFeature : ExternalLinkLauncher
    @Inject lateinit var mediaDetailFeature: SnackbarScreenHost

    /**
     * Created with the activity itself and holds it only through a WeakReference, so the picker
     * does not keep the activity reachable.
     */
    private val mediaHelper = MediaPicker(WeakReference(this))

    // The activity component of the app's graph, built on first use.
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Registered in init so that the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(ActivityInjector(this, 18))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    @Composable
    override fun ActivityContent(dialogController: DialogController,
                                 snackBarHostState: FrommSnackBarHostState) {
        // Falls back to false both when the intent is null and when the extra is absent.
        val editMode = intent?.getBooleanExtra("editMode", false) ?: false
        // The arguments are positional, so this order must match the route's parameter list.
        MyProfileRoute(
            appFeature,
            mediaHelper,
            editMode,
            mediaDetailFeature,
            { dialogController.show(it) },
            { snackBarHostState.showSnackBar(it) })
    }
}
