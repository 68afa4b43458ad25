/*
 * Gives the app theme its launcher icon and images. One part downloads a theme's four images on an
 * IO coroutine held in job. Another turns the launcher activity components on or off through
 * PackageManager, then sends the user to the home screen. The icon helpers depend on the
 * AppThemeIcon entry order: list positions and index() values are both the enum ordinal.
 */
package com.mimeza.fromm.fan.handler

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.chat.ChatService
import com.mimeza.fromm.core.model.exceptions.AppThemeException
import com.mimeza.fromm.core.platform.media.MediaFileUtils
import theme.AppliedArtiTheme
import theme.ArtiThemeInfo
import theme.ArtiThemeResult
import handler.AppThemeHandler
import tracking.ActivityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.math.absoluteValue

class AppThemeHandlerImpl(
    private val context: Context,
    private val chatService: ChatService,
) : AppThemeHandler {
    /**
     * Holds the latest download so a later call can cancel it before starting its own.
     */
    var job: Deferred<ArtiThemeResult>? = null
    /**
     * Read by getCurrentIconIndex; when it is null, the default icon index is used.
     */
    override var themeInfo: AppliedArtiTheme? = null

    /**
     * The components come out in enum order, so position i here matches the value of index() for
     * the same entry.
     */
    fun getIconComponents(): ArrayList<ComponentName> {
        val icons = ArrayList<ComponentName>(AppThemeIcon.entries.size)
        for (item in AppThemeIcon.entries) icons.add(
            ComponentName(
                context.packageName,
                "com.mimeza.fromm.fan." + item.id
            )
        )
        return icons
    }

    fun getCurrentIconIndex(): Int {
        val iconId = themeInfo?.info?.iconId ?: return AppThemeIcon.DEFAULT.index()
        // An iconId that matches no entry falls back to DEFAULT, the same as having no theme.
        val icon = AppThemeIcon.entries.find { it.id == iconId } ?: AppThemeIcon.DEFAULT
        return icon.index()
    }

    override suspend fun downloadArtiThemeImages(artiThemeInfo: ArtiThemeInfo): ArtiThemeResult {
        // Cancels a download still running from an earlier call, so only the newest theme's images
        // are fetched.
        job?.cancel()
        job = null

        // Runs in a new scope that is not a child of the caller, so it is reachable only through
        // job.
        job = CoroutineScope(Dispatchers.IO).async {
            mapOf(
                "icon" to artiThemeInfo.iconImageUrl,
                "splash" to artiThemeInfo.splashImageUrl,
                "title_dark" to artiThemeInfo.titleImageDarkUrl,
                "title_light" to artiThemeInfo.titleImageLightUrl,
            ).mapValues { (key, url) ->
                val fileName =
                    artiThemeInfo.id.hashCode().absoluteValue.toString() + "_" + key
                try {
                    // An empty URL skips the download, but its file name is still put in the
                    // result.
                    if (url.isNotEmpty()) MediaFileUtils.downloadImage(
                        context,
                        url,
                        fileName,
                        ""
                    )
                } catch (e: Exception) {
                    // Any download error fails the Deferred with this exception, and await below
                    // rethrows it to the caller.
                    throw AppThemeException.ArtiThemeDownloadFailed
                }
                fileName
            }.let { map ->
                ArtiThemeResult(
                    icon = map["icon"] ?: "",
                    splash = map["splash"] ?: "",
                    titleDark = map["title_dark"] ?: "",
                    titleLight = map["title_light"] ?: "",
                )
            }
        }

        return job!!.await()
    }

    override fun applyLauncherIcon(currentId: String?, selectedId: String) {
        // 이전 앱 아이콘과 현재 변경하려는 아이콘이 모두 default인 경우에는 Launcher 아이콘 적용을 생략한다.
        if (!(selectedId == AppThemeIcon.DEFAULT.id && currentId == AppThemeIcon.DEFAULT.id)) {
            val pm = context.packageManager
            var idUpdated = false
            for (icon in AppThemeIcon.entries) {
                val componentName = ComponentName(
                    context.packageName,
                    "com.mimeza.fromm.fan." + icon.id
                )
                val isSelected = icon.id == selectedId
                if (isSelected) idUpdated = true
                // DONT_KILL_APP asks the system to keep the process running while the component
                // state changes.
                pm.setComponentEnabledSetting(
                    componentName,
                    if (isSelected) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
            // Example: selectedId "x" matches no entry, so the loop disables all of them and this
            // line re-enables DEFAULT.
            if (!idUpdated) pm.setComponentEnabledSetting(
                ComponentName(
                    context.packageName, "com.mimeza.fromm.fan." + AppThemeIcon.DEFAULT.id
                ), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
            )
        }
        // This step and those after it run even when the icon change was skipped above.
        chatService.disconnect()
        val activity = ActivityTracker.currentActivity()
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // With no tracked activity, nothing is started or finished, but the chat has already been
        // disconnected.
        activity?.startActivity(intent)
        // Finishes the current activity and the activities below it in the same task.
        activity?.finishAffinity()
    }

    /**
     * The launcher entries an arti theme can switch to, each named by its class under
     * com.mimeza.fromm.fan. The manifest declares no theme alias, so only the default launcher
     * activity stands here.
     */
    enum class AppThemeIcon(val id: String) {
        DEFAULT("ui.splash.SplashActivity");

        /**
         * Reordering or adding entries changes these indices and the list positions from
         * getIconComponents.
         */
        fun index(): Int = ordinal
    }
}
