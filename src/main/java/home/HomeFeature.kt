package home

import android.app.Activity
import android.os.Bundle
import androidx.navigation.NavController

/** Opens home (the friends and chat-room list) from the other features. */
interface HomeFeature {
    /**
     * Opens home in a new task carrying the deep link and the notification extras, which home
     * then follows.
     */
    fun navigateToHomeComing(activity: Activity, deeplinkData: String?, bundle: Bundle?)

    /** Opens home in a new task, with nothing to follow. */
    fun launchActivity(activity: Activity)

    /** Opens home from the activity [navController] belongs to. */
    fun navigate(navController: NavController)
}
