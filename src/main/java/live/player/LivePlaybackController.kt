package live.player

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.mimeza.fromm.feature.live.screen.playback.PlaybackState.ViewType
import com.mimeza.fromm.feature.live.utils.LiveStateListener
import androidx.activity.ComponentActivity
import com.mimeza.fromm.feature.live.screen.playback.PlaybackEventHandler
import java.lang.ref.WeakReference

class LivePlaybackController : LiveStateListener {

    var viewType: ViewType? = null
    override var videoView: BrightcoveExoPlayerVideoView? = null
    var playbackSource: PlaybackEventHandler? = null
    var pendingUrl: String? = null
    var playRequested: Boolean = false
    var activityRef: WeakReference<Activity>? = null
    var pending: Boolean = false

    fun startPlayback(url: String?) {
        // Recorded first, so a request that returns early below is replayed once the view is set up.
        playRequested = true
        pendingUrl = url
        if (viewType != ViewType.ON_AIR) return
        // activityRef and url must be non-null here, otherwise this throws.
        val a = activityRef!!.get()
        if (a == null || a.isFinishing) return
        val act = activityRef!!.get() as? ComponentActivity ?: return
        val lc = act.lifecycle
        if (lc == null) return
        val state = (lc as LifecycleRegistry).currentState
        // Playback starts only once the activity is at least STARTED.
        if (state < Lifecycle.State.STARTED) return
        if (url!!.isEmpty()) return
        val vv = videoView ?: return
        if (vv.isPlaying) return
        // Kept so a later view setup can replay the same URL.
        pendingUrl = url
        vv.clear()
        val v = Video.createVideo(url)
        vv.analytics.setVideo(v)
        v.properties["pubId"] = "YOUR_BRIGHTCOVE_ACCOUNT_ID"
        vv.add(v)
        vv.start()
        playRequested = false
    }

    /** The screen's view type, as the player view hands it on; on air, a play deferred for the view starts. */
    fun onViewTypeChanged(type: ViewType) {
        viewType = type
        if (type == ViewType.ON_AIR && playRequested && videoView != null) startPlayback(pendingUrl)
    }

    override fun release() {
        // pendingUrl is kept, so a view setup after this can replay the pending play.
        if (videoView == null) return
        videoView!!.stopPlayback()
        videoView!!.playback.destroyPlayer()
        videoView!!.clear()
    }
}
