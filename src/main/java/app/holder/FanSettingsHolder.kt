package app.holder

import analytics.AnalyticsTracker
import android.content.Context
import com.mimeza.fromm.fan.FanApplication

/** What the duplicate-login popup needs: the application context and the analytics tracker. */
class FanSettingsHolder(val context: Context, val analyticsTracker: AnalyticsTracker) {
    /** The account was signed in elsewhere: the app starts again from the splash in a fresh scope. */
    fun onDuplicateLoginConfirmed() {
        val application = context as FanApplication
        application.recreateScope()
        application.startSplash()
    }
}
