package app.routes

import android.app.Activity
import android.content.Intent
import com.mimeza.fromm.feature.teenmode.TeenModeActivity

/** The teen-mode feature's entry, as the graph hands it to the settings screen. */
class ChatContext {
    fun open(activity: Activity) {
        activity.startActivity(Intent(activity, TeenModeActivity::class.java))
    }
}
