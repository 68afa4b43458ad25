package tracking

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Follows the app's activities (registered by the application): which are alive, which one is
 * on screen, and whether any has been shown yet.
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {
    private var application: Application? = null
    private var resumed: WeakReference<Activity>? = null
    private var shown = false

    /** Live activities, oldest first. */
    val activities = mutableListOf<WeakReference<Activity>>()

    /** The last activity created. */
    var lastActivityRef: WeakReference<Activity>? = null
        private set

    /** True until the first activity has been shown. */
    fun isInitializing(): Boolean = !shown

    fun isResumed(): Boolean = resumed?.get() != null

    /** The activity on screen, else the last one created while it lives. */
    fun currentActivity(): Activity? = resumed?.get() ?: lastActivityRef?.get()

    /**
     * Starts the launcher again through the icon alias that is enabled now, in a new task.
     * Throws when none of [components] is enabled.
     */
    fun applyIconComponents(components: List<ComponentName>) {
        val context = application ?: currentActivity() ?: throw IllegalStateException("no activity yet")
        val pm = context.packageManager
        val enabled = components.first { component ->
            when (pm.getComponentEnabledSetting(component)) {
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> true
                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT ->
                    pm.getActivityInfo(component, PackageManager.MATCH_DISABLED_COMPONENTS).enabled
                else -> false
            }
        }
        context.startActivity(
            Intent(Intent.ACTION_MAIN).setComponent(enabled).addCategory(Intent.CATEGORY_LAUNCHER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        application = activity.application
        activities.add(WeakReference(activity))
        lastActivityRef = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
        shown = true
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumed?.get() === activity) resumed = null
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
        if (lastActivityRef?.get() === activity) lastActivityRef = activities.lastOrNull()
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
