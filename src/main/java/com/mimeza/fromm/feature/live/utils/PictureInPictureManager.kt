package com.mimeza.fromm.feature.live.utils

import android.app.Activity
import android.app.PictureInPictureParams
import android.util.Rational
import com.brightcove.player.event.EventListener
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import java.lang.ref.WeakReference

/**
 * The activity registered for picture-in-picture playback, the player component whose events it
 * follows and its listener; the activity clears them when it is destroyed.
 */
object PictureInPictureManager {
    var activityReference: WeakReference<Activity>? = null
    var eventComponent: LiveEventComponent? = null
    var listener: EventListener? = null

    /** The window's shape when it enters picture-in-picture. */
    var aspectRatio: Rational = Rational(9, 16)

    val instance: PictureInPictureManager get() = this

    fun registeredActivity(): Activity? = activityReference?.get()

    /** Registers [activity] with the player [videoView] whose events it follows; another activity already registered is an error. */
    fun attach(activity: Activity, videoView: BrightcoveExoPlayerVideoView) {
        val registered = registeredActivity()
        check(registered == null || registered === activity) { "Another activity is registered: $registered" }
        activityReference = WeakReference(activity)
        eventComponent = LiveEventComponent(videoView.eventEmitter)
    }

    /** Puts the registered activity in picture-in-picture mode with [aspectRatio]. */
    fun enter() {
        val activity = registeredActivity() ?: return
        activity.enterPictureInPictureMode(PictureInPictureParams.Builder().setAspectRatio(aspectRatio).build())
    }
}
