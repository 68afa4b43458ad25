package com.mimeza.fromm.feature.inappweb.browser

import android.content.Intent
import android.net.Uri
import com.mimeza.fromm.feature.live.LiveActivity
import live.LiveParam

/**
 * action selects the branch: 0 opens the URL externally, 1 opens it in the in-app browser, 2 only
 * reads fanManager, and any other value starts LiveActivity.
 */
class BrowserEventHandler(
    val activity: InAppBrowserActivity,
    val action: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (action) {
            // p1 must be a String for actions 0 and 1 and a LiveParam otherwise, or the cast
            // throws.
            0 -> { val url = p1 as String
                try { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) } catch (e: Exception) {
                    // Reading the lateinit property fails fast if it was never injected.
                    activity.fanManager
                    activity.reloadOnStart = true
                    activity.browserDependencies.open(activity, url)
                } }
            1 -> { val url = p1 as String
                activity.reloadOnStart = true
                activity.browserDependencies.open(activity, url) }
            2 -> {
                activity.fanManager }
            else -> { val params = p1 as LiveParam
                activity.reloadOnStart = true
                activity.startActivity(Intent(activity, LiveActivity::class.java).apply { putExtra("live_param", params) }) }
        }
    }
}
