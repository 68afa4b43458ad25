/*
 * Turns a home-screen action into navigation away from the home screen. Each instance is a
 * function over HomeScreenAction. When invoked, it reads the host FanHomeActivity from `second`
 * and the phone-page launcher from `third`. It then either starts an activity itself, passes the
 * work to one of the activity's feature objects, or starts the phone page through the launcher so
 * that its result comes back to that launcher.
 */
package app.callbacks

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.fan.home.FanHomeActivity
import com.mimeza.fromm.feature.fan.home.PhoneActivity
import com.mimeza.fromm.feature.fan.home.screen.home.HomeScreenAction
import com.mimeza.fromm.feature.fan.home.screen.home.ToArtiProfile
import com.mimeza.fromm.feature.fan.home.screen.home.ToBatteryOptimizationSettings
import com.mimeza.fromm.feature.fan.home.screen.home.ToChatRoom
import com.mimeza.fromm.feature.fan.home.screen.home.ToFavorite
import com.mimeza.fromm.feature.fan.home.screen.home.ToFriendDetail
import com.mimeza.fromm.feature.fan.home.screen.home.ToInAppBrowser
import com.mimeza.fromm.feature.fan.home.screen.home.ToOutLink
import com.mimeza.fromm.feature.fan.home.screen.home.ToPhone
import com.mimeza.fromm.feature.fan.home.screen.home.ToSearchArti
import com.mimeza.fromm.feature.favorite.FavoriteActivity
import com.mimeza.fromm.feature.frienddetail.FriendDetailActivity
import com.mimeza.fromm.feature.searcharti.SearchArtiActivity

/**
 * Kind 9 of the first commit's merged callback (its other kinds, the handlers of other screens,
 * wait in unbuilt/app/callbacks/NavEffectHandler.kt): home's navigation handler, which
 * FanHomeActivity installs. `second` is the activity, `third` the launcher of the phone page (its
 * result is the marketing consent), `first` the dialog controller (the first commit's dialog
 * effect, ShowDialogRequest, is one this version's home does not send).
 */
class NavEffectHandler(val second: Any?, val third: Any?, val first: Any?, val branch: Int) : (HomeScreenAction) -> Unit {

    /**
     * Every call casts both fields again, so the instance must be built with the activity in
     * `second` and an Intent launcher in `third`. If either has another type, the cast throws
     * ClassCastException before any action runs. Actions that the `when` below does not name fall
     * to the else branch and do nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: HomeScreenAction) {
        val activity = second as FanHomeActivity
        val phoneLauncher = third as ActivityResultLauncher<Intent>
        when (val nav = value) {
            ToFavorite -> {
                val intent = Intent(activity, FavoriteActivity::class.java)
                // The favorite page is always opened with the free_trial extra set to false.
                intent.putExtra("free_trial", false)
                activity.startActivity(intent)
                // Passing 0 as the exit animation means only the new page slides in from the right
                // and the home page gets no exit animation.
                activity.overridePendingTransition(R.anim.slide_in_right, 0)
            }
            // The battery-optimisation request is a system settings intent. Its data is a package:
            // URI built from this app's own package name, so the request concerns this app.
            ToBatteryOptimizationSettings -> activity.startActivity(
                Intent(
                    "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
                    Uri.parse("package:" + activity.packageName)
                )
            )
            is ToInAppBrowser -> activity.inAppWebFeature.open(activity, nav.url)
            is ToOutLink -> activity.appFeature.openUrl(activity, nav.url)
            // The phone page goes through the launcher instead of startActivity, so its result is
            // delivered to the callback registered with that launcher.
            ToPhone -> phoneLauncher.launch(Intent(activity, PhoneActivity::class.java))
            is ToArtiProfile -> activity.fanProfileFeature.openArtiProfileFromChat(activity, nav.id, false, null)
            ToFriendDetail -> {
                // The friend detail page slides in from the bottom. Favorite and search slide in
                // from the right.
                activity.startActivity(Intent(activity, FriendDetailActivity::class.java))
                activity.overridePendingTransition(R.anim.slide_in_bottom, 0)
            }
            ToSearchArti -> {
                activity.startActivity(Intent(activity, SearchArtiActivity::class.java))
                activity.overridePendingTransition(R.anim.slide_in_right, 0)
            }
            is ToChatRoom -> activity.chatFeature.openChat(activity, nav.hostChatRoomId, nav.chatRoomId)
            else -> Unit
        }
    }
}
