/*
 * All four entry points end in launch, which starts the home activity with only the extras that
 * are present. The interface's three methods differ only in where the Activity comes from and
 * whether a deep link and a notification bundle are passed on.
 */
package home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import com.mimeza.fromm.feature.fan.home.FanHomeActivity

class HomeFeatureImpl : HomeFeature {
    override fun navigateToHomeComing(activity: Activity, deeplinkData: String?, bundle: Bundle?) =
        launch(activity, deeplinkData, bundle)

    override fun launchActivity(activity: Activity) = launch(activity, null, null)

    /**
     * The nav controller's context is cast to Activity, so a controller whose context is not an
     * Activity throws here.
     */
    override fun navigate(navController: NavController) = launch(navController.context as Activity, null, null)

    fun navigateFromIntent(activity: Activity, deeplink: String?, notificationExtras: Bundle?) =
        launch(activity, deeplink, notificationExtras)

    /**
     * Starts FanHomeActivity as the only activity of a new task; it reads "deeplink" and
     * "notification" in handleIntent.
     */
    fun launch(activity: Activity, deeplink: String?, notificationExtras: Bundle?) {
        val intent = Intent(activity, FanHomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // A null value leaves the extra out entirely, so home finds no "deeplink" key at all
        // rather than a null one.
        deeplink?.let { intent.putExtra("deeplink", it) }
        notificationExtras?.let { intent.putExtra("notification", it) }
        activity.startActivity(intent)
    }
}
