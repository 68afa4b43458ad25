/*
 * Wraps one mutable target object, tagged with an integer kind, and routes calls for several
 * unrelated interfaces and helpers to it. The constructors decide what the target becomes: a
 * worker executor holder, a configuration map, an ordered set, an idle connection pool, a thread
 * pool or a process-dependent handler. Most methods cast the target to the single type they need,
 * such as PickResult, n_2, WindowManager, TimeSyncCallback, Parcel, URLConnection or
 * SplashActivity. A wrapper therefore only serves the calls that match what its target holds, and
 * any other call fails at the cast. Within this class the kind is read only by toString.
 */
package app.util2

import android.app.Notification
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.WindowManager
import app.chat.ui3.NamedThreadFactory
import app.chat.ui3.ProcessConfig
import app.ui.units.ErrorSignals
import app.ui.units.UnitTypeCheck
import capture.ComposeUiHelpers
import com.google.android.exoplayer2.s_2
import com.mimeza.fromm.fan.ui.splash.SplashActivity
import config.TargetOptions
import connection.ConnectionEvents
import connection.IdleConnectionPool
import dash.TimeSyncCallback
import dispatch.WorkerThreadFactory
import http.ConnectionSettings
import http.ShowUpdateEffect
import loader.ChatMessageComposables
import loader.DialogRequest
import loader.DialogRequestInfo
import loader.ProfileEffect
import model.DownloadHeader
import retrofit2.n_2
import tasks.BackgroundTaskRunner
import util.Preconditions
import video.DisplayWatcher
import java.io.IOException
import java.util.ConcurrentModificationException
import java.util.LinkedHashSet
import java.util.Optional
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class TaggedWrapper(val kind: Int, var target: Any?) : PickResult, n_2, ChatMessageComposables, DisplayWatcher {

    /**
     * Leaves the target null, so any forwarding call fails until the public target property is
     * assigned.
     */
    constructor(x: Int, boolean: Boolean) : this(x, null)

    /**
     * The kind is fixed at 8. The timeout values go into ConnectionSettings together with the
     * shared BackgroundTaskRunner, and the pool built from them measures time in minutes.
     */
    constructor(initialTimeoutSecond : Int,timeoutSecond:Int,timeoutAgainSecond:Int,intervalToSecond:Int,fixed:Boolean,clearIntervalEnabled:Boolean,parentTimeoutPolicy: TaggedWrapper?,) : this(8, null) {
        val timeUnit = TimeUnit.MINUTES
        val netTime = BackgroundTaskRunner.INSTANCE
        val timeout = ConnectionSettings(
            netTime, initialTimeoutSecond,timeoutSecond, timeoutAgainSecond, intervalToSecond, fixed, clearIntervalEnabled, parentTimeoutPolicy
        )
        target = IdleConnectionPool(netTime, timeUnit, ConnectionEvents.NONE, timeout)
    }

    constructor(x : Int) : this(x, null) {
        // The same x is also stored as the kind, because this constructor delegates with this(x,
        // null).
        when (x) {
            1 -> {
                val factory = WxPayParams()
                val workQueue = LinkedBlockingQueue<Runnable>()
                factory.queue = workQueue
                // Core and maximum size are both 3, and the LinkedBlockingQueue is unbounded, so a
                // fourth concurrent task waits in the queue instead of being rejected. The same
                // queue is also kept on the holder, so queued work can be reached there.
                val executor = ThreadPoolExecutor(3, 3, 15, TimeUnit.SECONDS, workQueue, NamedThreadFactory("LauncherTask"))
                // Lets even the three core threads exit after 15 idle seconds, so an idle launcher
                // holds no threads.
                executor.allowCoreThreadTimeOut(true)
                factory.executor = executor
                target = factory
            }
            5 -> {
                val method = TargetOptions.TARGET_NAME
                val buildArguments: androidx.camera.core.impl.e_2 =
                    androidx.camera.core.impl.d_2(TreeMap(androidx.camera.core.impl.e_2.b))
                target = buildArguments
                val classOption = TargetOptions.TARGET_CLASS
                var staticFactoryMethod: Any? = null
                try {
                    // If this call throws IllegalArgumentException, the value stays null, and the
                    // check below treats null as no class configured.
                    staticFactoryMethod = buildArguments.a(classOption)
                } catch (e: IllegalArgumentException) {
                }

                // Only an unset class or ComposeUiHelpers itself is accepted. Any other class
                // aborts construction with the exception below.
                val configuredClass = staticFactoryMethod as Class<*>?
                if (configuredClass != null && !configuredClass.equals(ComposeUiHelpers::class.java)) {
                    throw IllegalArgumentException("Invalid target class configuration for $this: $configuredClass")
                } else {
                    // This cast holds because the target was assigned the d_2 instance just above.
                    val bundle = target as androidx.camera.core.impl.d_2
                    bundle.b(classOption, ComposeUiHelpers::class.java)
                    var staticFactoryMethod1: Any? = null
                    try {
                        staticFactoryMethod1 = bundle.a(method)
                    } catch (e: IllegalArgumentException) {
                    }
                    // Give the configuration a unique name when none is set yet
                    if (staticFactoryMethod1 == null) {
                        // The name has the form of the canonical class name plus a dash plus a
                        // random UUID, so two wrappers built this way get different names.
                        bundle.b(method, ComposeUiHelpers::class.java.canonicalName + "-" + UUID.randomUUID())
                    }
                }
            }
            6 -> {
                target = null
            }
            15 -> {
                // A LinkedHashSet keeps insertion order and drops duplicates.
                target = LinkedHashSet<Any>()
            }
            else -> {
                // Every kind not matched above lands here, including 8, 11 and 14. The handler
                // type depends on whether ProcessConfig reports the same process.
                target = if (ProcessConfig.INSTANCE.sameProcess) {
                    SharedProcessHandler()
                } else {
                    EditBirthdayState()
                }
            }
        }
    }

    constructor(threadFactory: WorkerThreadFactory) : this(11, null) {
        // With zero core threads and a SynchronousQueue, each task is handed straight to a thread.
        // A new thread starts whenever none is idle, without a cap short of Integer.MAX_VALUE, and
        // idle threads end after 60 seconds.
        this.target = ThreadPoolExecutor(
            0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
            SynchronousQueue(), threadFactory
        )
    }


    /**
     * This and the other PickResult overrides below only forward to the target, so they require a
     * target that implements PickResult.
     */
    override fun getStatus(id: Int): Byte {
        return (this.target as PickResult).getStatus(id)
    }

    override fun pause(id: Int): Boolean {
        return (this.target as PickResult).pause(id)
    }

    override fun clearTaskData(id: Int): Boolean {
        return (this.target as PickResult).clearTaskData(id)
    }

    override fun d(value: Any): Any {
        // The argument must be a ShowUpdateEffect, and a null result from the target becomes an
        // empty Optional instead of null.
        return Optional.ofNullable((this.target as n_2).d(value as ShowUpdateEffect))
    }

    /**
     * Passes the default display of the wrapped window manager to the listener.
     */
    override fun register(listener: s_2) {
        listener.f((this.target as WindowManager).defaultDisplay)
    }

    override fun pauseAllTasks() {
        (this.target as PickResult).pauseAllTasks()
    }

    override fun clearAllTaskData() {
        (this.target as PickResult).clearAllTaskData()
    }

    override fun start(url: String?, path: String?, progressTimes: Int, minIntervalMillis: Int, header: DownloadHeader, forceRedownload: Boolean): Boolean {
        return (this.target as PickResult).start(url, path, progressTimes, minIntervalMillis, header, forceRedownload)
    }

    override fun isConnected(): Boolean {
        return (this.target as PickResult).isConnected()
    }

    override fun bindStartByContext(context: Context?) {
        (this.target as PickResult).bindStartByContext(context)
    }

    override fun isIdle(): Boolean {
        return (this.target as PickResult).isIdle()
    }

    /**
     * Cancellation needs no handling here.
     */
    override fun onLoadCanceled(dialogRequest: DialogRequest, position: Long, length: Long, fromCache: Boolean) {}

    // Reports a failed time offset resolution unless initialisation has completed
    override fun onLoadCompleted(dialogRequest: DialogRequest, position: Long, length: Long) {
        val request = target as TimeSyncCallback
        // The flag is read under Preconditions.lock so this thread sees the value that another
        // thread wrote under the same lock.
        val shouldUse = synchronized(Preconditions.lock) { Preconditions.shouldUse }
        if (!shouldUse) {
            val error = IOException(ConcurrentModificationException())
            val source = request.source
            Preconditions.log("DashMediaSource", "Failed to resolve time offset.", error)
            // The early return skips onInitialized, so after a failure the only follow-up is the
            // manifest refresh.
            source.refreshManifest(true)
            return
        }
        request.onInitialized()
    }

    override fun onLoadError(dialogRequest: DialogRequest, position: Long, length: Long, error: IOException, errorCount: Int,): DialogRequestInfo {
        val source = (target as TimeSyncCallback).source
        Preconditions.log("DashMediaSource", "Failed to resolve time offset.", error)
        source.refreshManifest(true)
        // ProfileEffect.DONT_RETRY is returned whatever errorCount is, after the same log and
        // refresh as the failed completion path.
        return ProfileEffect.DONT_RETRY
    }

    /**
     * register keeps no reference to its listener, so there is nothing to release here.
     */
    override fun unregister() {}

    /**
     * Writes a byte to the wrapped parcel.
     * @param value The byte to be written.
     */
    fun writeByte2(value: Byte) {
        (target as android.os.Parcel).writeByte(value)
    }
/**
 * The target must be a Parcel. The byte written by writeByte2 and this float must be read back in
 * the same order.
 */
fun writeFloat2(value: Float) {
    (target as android.os.Parcel).writeFloat(value)
}
    // Writes the unit type as a byte, followed by the value unless the type is unspecified
    fun writeTimeOffset(timeOffset: Long) {
        // The three compared unit types map to bytes 0, 1 and 2, and any other unit type also
        // yields 0. For example, a unit type equal to 8589934592L writes byte 2.
        val timeOffsetUs: Int = if (UnitTypeCheck.isSame(ErrorSignals.unitType(timeOffset), 0L,)) {
            0
        } else if (UnitTypeCheck.isSame(ErrorSignals.unitType(timeOffset), 4294967296L,)) {
            1
        } else if (UnitTypeCheck.isSame(ErrorSignals.unitType(timeOffset), 8589934592L)) {
            2
        } else {
            0
        }

        writeByte2(timeOffsetUs.toByte())
        // The float is written for every unit type other than the 0L one, including types that
        // were written as byte 0 above. For example, unit type 4294967296L writes byte 1 followed
        // by the unit value as a float.
        if ( !UnitTypeCheck.isSame(ErrorSignals.unitType(timeOffset), 0L)) {
            writeFloat2(ErrorSignals.unitValue(timeOffset))
        }
    }
        /**
         * getInputStream can itself open the connection. An IOException from opening or closing is
         * swallowed, so this never throws an IOException.
         */
        fun closeStream() {
        try {
            (target as java.net.URLConnection).getInputStream().close()
        } catch (e: java.io.IOException) {
            // ignore
        }
    }
    @Throws(java.io.IOException::class)
    fun getResponseCode2(): Int {
      val connection = target as java.net.URLConnection
      if (connection is java.net.HttpURLConnection) {
            return connection.getResponseCode()
        } else {
            // Non-HTTP connections report 0. For HTTP, getResponseCode may connect, may throw the
            // declared IOException, and returns -1 when the reply is not valid HTTP.
            return 0
        }
    }
    // Resolves the splash screen attributes, then switches to the follow-up theme
    fun applySplashTheme() {
        // One TypedValue is reused, so each resolveAttribute overwrites the previous result. Only
        // the lookup inside applyTheme decides which theme is set.
        val typedValue = TypedValue()
        var theme: Resources.Theme = (target as SplashActivity).getTheme()
        theme.resolveAttribute(2130970057, typedValue, true)
        if (theme.resolveAttribute(2130970055, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId)
        }
        theme.resolveAttribute(2130969769, typedValue, true)
        applyTheme(theme, typedValue)
    }
    fun applyTheme(theme: Resources.Theme, typedValue: TypedValue) {
        if (theme.resolveAttribute(2130969649, typedValue, true)) {
            val splashThemeId = typedValue.resourceId
            // A resource id of 0 means no resource, so the current theme is kept in that case.
            if (splashThemeId != 0) {
                (target as SplashActivity).setTheme(splashThemeId)
            }
        }
    }

    override fun toString(): String {
        // Only kind 14 gets a custom description, and every other kind falls back to the default
        // Object form.
        when (kind) {
            14 -> {
                target as Notification?
                val channelId = "filedownloader_channel"
                val notificationId = 17301506
                val channelName = "Filedownloader"

                // trimIndent drops the leading blank line and the indentation. With a null
                // notification, the text starts with
                // "ForegroundServiceConfig{notificationId=17301506" and ends with
                // "notification=null, needRecreateChannelId=true}".
                return """
    ForegroundServiceConfig{notificationId=$notificationId, notificationChannelId='$channelId', notificationChannelName='$channelName', notification=$target, needRecreateChannelId=true}""".trimIndent()
            }

            else -> {return super.toString()}
        }
    }

}
