/*
 * Starts the two profile activities with intent extras, then sets a right slide-in enter animation
 * with no exit animation. Each method calls overridePendingTransition right after starting the
 * activity so that the transition applies to that launch.
 */
package navigation

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.mimeza.fromm.feature.fan.profile.ArtiProfileActivity
import com.mimeza.fromm.feature.fan.profile.MyProfileActivity
import com.mimeza.fromm.R

class ProfileLauncher {
    /**
     * Always marks the launch with fromBffExpireNotification set to true.
     */
    fun launchArtiProfile(context: AppCompatActivity, artiId: String) {
        Intent(context, ArtiProfileActivity::class.java).run {
            putExtra("artiId", artiId)
            putExtra("fromBffExpireNotification", true)
            context.startActivity(this)
        }
        context.overridePendingTransition(R.anim.slide_in_right, 0)
    }

    /**
     * editMode is the only extra passed to the own-profile screen.
     */
    fun openMyProfile(activity: Activity, editMode: Boolean) {
        val intent = Intent(activity, MyProfileActivity::class.java).apply {
            putExtra("editMode", editMode)
        }
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_right, 0)
    }

    fun openArtiProfileFromChat(
        activity: Activity,
        artiId: String,
        fromChat: Boolean,
        extra: ActivityResultLauncher<Intent>?
    ) {
        // Sets fromChat but, unlike launchArtiProfile, not fromBffExpireNotification.
        Intent(activity, ArtiProfileActivity::class.java).apply {
            putExtra("artiId", artiId)
            putExtra("fromChat", fromChat)
        }.also { intent ->
            // Launch through the result launcher when one is given, otherwise start directly
            extra?.launch(intent) ?: activity.startActivity(intent)
        }
        // Runs on both paths, whether the intent went through the result launcher or through
        // startActivity.
        activity.overridePendingTransition(R.anim.slide_in_right, 0)
    }
}
