/*
 * Starts SplashActivity with a deep link string and a notification bundle, letting the caller
 * offer other components to receive the intent. Candidates are checked in list order, and the
 * first one whose enabled setting equals 1 replaces the default target. If building or starting
 * that intent throws, the same intent is rebuilt for SplashActivity and started again.
 */
package com.mimeza.fromm.fan.ui.scheme

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import com.mimeza.fromm.fan.ui.splash.SplashActivity

/**
 * 테마 설정을 초기화.
 */
suspend fun SchemeProcessActivity.clearThemeAndSplash() {
    clearThemeUseCase()
}

fun launchSplashWithDeeplink(
    activity: SchemeProcessActivity,
    bundle: Bundle?,
    str: String?,
    list: ArrayList<ComponentName>
) {
    try {
        val intent = Intent(activity, SplashActivity::class.java)
        val packageManager = activity.packageManager
        var enabledComponent: ComponentName? = null
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val candidate = iterator.next()
            if (packageManager.getComponentEnabledSetting(candidate) == 1) {
                enabledComponent = candidate
                break
            }
        }
        // With no match the SplashActivity set by the constructor stays.
        if (enabledComponent != null) intent.component = enabledComponent
        intent.addFlags(67108864)
        intent.addFlags(536870912)
        intent.putExtra("deeplink", str)
        intent.putExtra("notification", bundle)
        activity.startActivity(intent)
    } catch (e4: Throwable) {
        // The fallback skips the component lookup but keeps the same flags and extras.
        e4.printStackTrace()
        val intent2 = Intent(activity, SplashActivity::class.java)
        intent2.addFlags(67108864)
        intent2.addFlags(536870912)
        intent2.putExtra("deeplink", str)
        intent2.putExtra("notification", bundle)
        activity.startActivity(intent2)
    }
}
