package com.mimeza.fromm.feature.live.utils

import android.app.Activity
import com.brightcove.player.event.EventListener
import java.lang.ref.WeakReference

/**
 * The activity registered for picture-in-picture playback, the player component whose events it
 * follows and its listener; the activity clears them when it is destroyed.
 */
object PictureInPictureManager {
    var activityReference: WeakReference<Activity>? = null
    var eventComponent: LiveEventComponent? = null
    var listener: EventListener? = null

    fun registeredActivity(): Activity? = activityReference?.get()
}
