/*
 * Builds and binds the on-air player view for a LivePlaybackController, acting as one of two
 * callbacks chosen by kind. Kind 0 receives a Context, releases and forgets the controller's
 * current player, and returns a freshly inflated on-air layout. Any other kind receives that
 * inflated View: the first time after a reset it stores the Brightcove view in the controller,
 * sets up analytics and an event listener, keeps the activity weakly and attaches
 * picture-in-picture. It then replays any play request that startPlayback had deferred. Calling
 * kind 0 first is what clears videoView, so the setup branch binds the new view.
 */
package live.player

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.MediaController
import com.mimeza.fromm.R
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.mimeza.fromm.feature.live.utils.PictureInPictureManager
import java.lang.ref.WeakReference

class PlayerViewCallback(
    private val controller: LivePlaybackController,
    private val kind: Int,
) : (Any?) -> Any? {

    // kind 0 inflates the player layout, any other kind sets up the inflated view
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val ctx = value as Context
                // The old player is stopped and destroyed before its reference is dropped on the
                // next line.
                controller.release()
                controller.videoView = null
                return LayoutInflater.from(ctx)
                    .inflate(R.layout.fragment_player_video_on_air, null)
            }
            else -> {
                val view = value as View
                // Repeated setup calls for an already bound view skip listener registration and
                // picture-in-picture attachment, so neither is added twice.
                if (controller.videoView == null) {
                    val vv: BrightcoveExoPlayerVideoView? =
                        view.findViewById(R.id.brightcove_video_on_air_view)
                    controller.videoView = vv
                    vv?.setMediaController(null as MediaController?)

                    controller.videoView?.analytics?.setAccount("YOUR_BRIGHTCOVE_ACCOUNT_ID")
                    controller.videoView?.analytics?.setPlayerID("YOUR_BRIGHTCOVE_PLAYER_ID")
                    controller.videoView?.analytics?.setPlayerName("example-android-live")
                    controller.videoView?.eventEmitter?.on("*", PlayerEventListener(controller))

                    // This cast throws if the view's context is not itself an Activity.
                    val act = view.context as Activity
                    controller.activityRef = WeakReference(act)
                    controller.activityRef?.get()?.let { a ->
                        controller.videoView?.let { v ->
                            try {
                                // An IllegalStateException from attaching is only printed, and
                                // setup carries on.
                                PictureInPictureManager.instance.attach(a, v)
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                // startPlayback repeats its own checks and may return early again, leaving
                // playRequested set for a later view type change.
                if (controller.playRequested) {
                    controller.startPlayback(controller.pendingUrl)
                }
                return Unit
            }
        }
    }
}
