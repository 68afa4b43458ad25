package com.mimeza.fromm.feature.live

import android.content.res.Configuration
import android.os.Build
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import base.BaseActivity
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.domain.live.models.RoomInfo
import com.mimeza.fromm.feature.live.screen.playback.HomeAction
import com.mimeza.fromm.feature.live.screen.playback.InAppBrowserAction
import com.mimeza.fromm.feature.live.utils.BroadcastHandler
import com.mimeza.fromm.feature.live.utils.PictureInPictureManager
import compat.LazyViewModelStore
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import model.CreateRoomEntry
import model.JoinRoomEntry
import live.room.model.FromCreate
import live.room.model.FromJoin
import param.LiveParam
import pip.PipListenerList
import live.player.LivePlaybackController
import screen.LiveScreen
import store.WeakStoreOwner

@AndroidEntryPoint
class LiveActivity : BaseActivity() {

    @Inject
    lateinit var liveBroadcastHandler: BroadcastHandler

    /**
     * True between onStop and the next onStart. The picture-in-picture handler reads it to tell a
     * dismissed PiP window from a return to full screen.
     */
    private var wasStopped = false

    /**
     * The activity is held through a weak reference, so the store does not keep a destroyed
     * activity reachable.
     */
    private val activityHolder = LazyViewModelStore(WeakStoreOwner(WeakReference(this)))
    private val viewState = LivePlaybackController()
    private val pipListeners = PipListenerList()

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState,
    ) {
        // Uses the typed getParcelableExtra on API 34 and above and the deprecated overload below.
        // A missing param returns before any effect or screen is composed, so nothing is shown.
        val liveParam = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            intent.getParcelableExtra("live_param", LiveParam::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<LiveParam>("live_param")
        } ?: return

        // Runs after every successful composition of this content, not just once.
        SideEffect {
            initInternal()
        }

        // The Unit key keeps this effect for the content's whole lifetime, so abortInternal runs
        // once, when the content leaves composition.
        DisposableEffect(Unit) {
            onDispose { abortInternal() }
        }

        val broadcastHandler = liveBroadcastHandler

        // Join targets are compared with lowercased enum names, so a target name containing
        // uppercase letters becomes Channel.
        LiveScreen(
            activityHolder = activityHolder,
            broadcastScope = broadcastHandler.cameraController,
            viewState = viewState,
            pipListeners = pipListeners,
            liveParam = when (liveParam) {
                is FromCreate -> CreateRoomEntry(
                    liveParam.channelId,
                    liveParam.groupId,
                    liveParam.uid,
                    liveParam.joinConfig,
                    liveParam.joinLimitFor,
                    // Unknown target names fall back to Channel
                    liveParam.joinTargets.map { targetName ->
                        RoomInfo.Target.entries.firstOrNull { it.name.lowercase() == targetName }
                            ?: RoomInfo.Target.Channel
                    },
                    liveParam.title,
                )

                is FromJoin -> JoinRoomEntry(
                    liveParam.boardId,
                    liveParam.sender,
                    liveParam.ownerId,
                    liveParam.channelId,
                )
            },
            externalScrim = Modifier.background(Color.Black),
            onShowDialog = { dialogController.show(it) },
            onShowSnackBar = { snackBarHostState.show(it) },
        )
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

        // Every listener gets InAppBrowserAction on entering PiP and HomeAction on leaving it.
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
        // The manager's state is cleared only when this instance is the registered activity.
        // Another registered instance is left untouched and only logged.
        if (activity != null) {
            if (activity === this) {
                // Both fields are expected to be non-null while an activity is registered. The !!
                // throws otherwise.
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

        // Dropped last, after the manager state, so no listener outlives the activity.
        pipListeners.listeners.clear()
    }

    private fun initInternal() {
    }

    private fun abortInternal() {
    }
}
