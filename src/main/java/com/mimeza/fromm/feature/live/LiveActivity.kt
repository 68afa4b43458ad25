/*
 * Hosts the live feature in Compose. The content reads a LiveParam from the intent and builds a
 * navigation graph that starts at the "access" route, handing it the injected broadcast handler,
 * the dialog controller, the snackbar host, the picture-in-picture listener list and a lazily
 * created view model store. Picture-in-picture changes are forwarded to every listener in that
 * list. The wasStopped flag, kept by onStart and onStop, decides whether leaving
 * picture-in-picture finishes the activity. On destroy the activity unregisters itself from
 * PictureInPictureManager when it is the registered one, then empties the listener list; Hilt
 * supplies the component and the view model factory.
 */
package com.mimeza.fromm.feature.live

import android.content.res.Configuration
import android.os.Build
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.fillMaxSize
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.mimeza.fromm.feature.live.route.LiveRouteNavGraph
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import base.BaseActivity
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.feature.live.screen.playback.HomeAction
import com.mimeza.fromm.feature.live.screen.playback.InAppBrowserAction
import com.mimeza.fromm.feature.live.utils.BroadcastHandler
import com.mimeza.fromm.feature.live.utils.PictureInPictureManager
import compat.LazyViewModelStore
import app.activity.inject.ActivityInjector
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.ref.WeakReference
import javax.inject.Inject
import live.LiveParam
import pip.PipListenerList
import store.WeakStoreOwner

@AndroidEntryPoint
class LiveActivity : BaseActivity(), GeneratedComponentManager<Any> {

    /**
     * Public and exposed as a plain field without accessors; nothing in this class reads or writes
     * it.
     */
    @JvmField var injected = false

    /**
     * Set by injection and handed to the live graph as broadcastController; being lateinit,
     * reading it before injection throws.
     */
    @Inject
    lateinit var liveBroadcastHandler: BroadcastHandler

    /**
     * True from onStop until the next onStart; only the picture-in-picture callback reads it.
     */
    private var wasStopped = false

    /**
     * Reaches this activity only through a WeakReference, and is passed to the live graph as
     * playbackConfig.
     */
    private val activityHolder = LazyViewModelStore(WeakStoreOwner(WeakReference(this)))
    /**
     * Shared with the live graph as playbackController; this class iterates it on
     * picture-in-picture changes and clears it on destroy.
     */
    private val pipListeners = PipListenerList()

    // The activity component of the app's graph, built on first use.
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Registered in the constructor so the listener is in place before onCreate makes the
        // context available.
        addOnContextAvailableListener(ActivityInjector(this, 3))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the platform default factory with Hilt's activity factory, so view models requested
     * from this activity go through Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState,
    ) {
        // Uses the typed getSerializableExtra on API 34 and above and the deprecated overload below.
        // A missing param returns before any effect or screen is composed, so nothing is shown.
        val liveParam = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            intent.getSerializableExtra("live_param", LiveParam::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("live_param") as LiveParam?
        } ?: return

        SideEffect {
            initInternal()
        }

        // Keyed on Unit, so its dispose block runs once, when this content leaves composition,
        // rather than on every recomposition.
        DisposableEffect(Unit) {
            onDispose { abortInternal() }
        }

        // The first commit's live graph, starting at the access check for liveParam.
        val navController = rememberNavController()
        // Rebuilt only when liveParam or navController changes; recomposing with the same intent
        // reuses the same graph.
        val liveGraph = remember(liveParam, navController) {
            LiveRouteNavGraph(
                session = liveParam,
                accessChecker = dialogController,
                activity = this,
                navController = navController,
                onNavigate = { route -> navController.navigate(route) },
                broadcastController = liveBroadcastHandler,
                onMessage = { snackBarHostState.showSnackBar(it) },
                playbackController = pipListeners,
                playbackConfig = activityHolder,
            )
        }
        NavHost(navController, startDestination = "access", modifier = Modifier.background(Color.Black).fillMaxSize(), builder = liveGraph)
    }

    override fun onStart() {
        super.onStart()
        wasStopped = false
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        // Each listener gets exactly one action per change: entering gives InAppBrowserAction, and
        // leaving gives HomeAction.
        for (listener in pipListeners.listeners) {
            if (isInPictureInPictureMode) {
                listener.actionHandler.onAction(InAppBrowserAction)
            } else {
                listener.actionHandler.onAction(HomeAction)
            }
        }
        // Leaving PiP after the activity was stopped means the PiP window was dismissed.
        if (!isInPictureInPictureMode && wasStopped) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregister this activity from the picture-in-picture manager.
        val activity = PictureInPictureManager.registeredActivity()
        if (activity != null) {
            // Compared by identity, so a different instance that registered itself stays
            // registered and only a warning is logged.
            if (activity === this) {
                PictureInPictureManager.activityReference!!.clear()
                PictureInPictureManager.activityReference = null
                PictureInPictureManager.eventComponent!!.removeListeners()
                PictureInPictureManager.eventComponent = null
                PictureInPictureManager.listener = null
            } else {
                Log.w(
                    "com.mimeza.fromm.feature.live.utils.d",
                    String.format(
                        "The activity %s is different than the previously registered activity %s",
                        this,
                        activity,
                    ),
                )
            }
        } else {
            Log.w(
                "com.mimeza.fromm.feature.live.utils.d",
                "PictureInPictureManager did not find an activity registered. Did you forget to call registerActivity?",
            )
        }

        // Emptied last, so listeners are dropped even when unregistering was skipped above.
        pipListeners.listeners.clear()
    }

    private fun initInternal() {
    }

    private fun abortInternal() {
    }
}
