package app.settings

import android.app.Activity
import android.content.Intent
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.fan.settings.SettingsActivity

/** The settings feature's entry, as the graph hands it to the splash screen. */
class SettingsLauncher {
    fun open(activity: Activity) {
        activity.startActivity(Intent(activity, SettingsActivity::class.java))
        activity.overridePendingTransition(R.anim.slide_in_right, 0)
    }
}
