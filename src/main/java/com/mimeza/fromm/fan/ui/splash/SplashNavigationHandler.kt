/*
 * Turns each SplashEffect into an action on the splash activity: opening the auth screen, going
 * home, restarting, closing or opening the store link. Being a function type, it can be passed
 * wherever a (SplashEffect) -> Unit consumer is expected.
 */
package com.mimeza.fromm.fan.ui.splash

import android.content.Intent
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.feature.fan.auth.AuthActivity

class SplashNavigationHandler(
    val activity: SplashActivity,
    val dialogState: DialogController,
) : (SplashEffect) -> Unit {

    override fun invoke(event: SplashEffect) {
        with(activity) {
            when (event) {
                is SplashEffect.NavigateToAuth -> {
                    // The notification bundle and deeplink string are copied from the splash
                    // intent so the auth screen receives them, and finish() drops splash from the
                    // back stack.
                    val notificationBundle = intent.getBundleExtra("notification")
                    val deepLinkUrl = intent.getStringExtra("deeplink")
                    val authIntent = Intent(this, AuthActivity::class.java)
                    authIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    authIntent.apply {
                        putExtra("notification", notificationBundle)
                        putExtra("deeplink", deepLinkUrl)
                    }
                    startActivity(authIntent)
                    finish()
                }

                is SplashEffect.GoToHome -> goToHome()

                is SplashEffect.RestartApp -> {
                    // The application scope is recreated before splash starts again; if the
                    // application is not a FanApplication, the app only finishes.
                    finish()
                    (application as? FanApplication)?.apply {
                        recreateScope()
                        startSplash()
                    }
                }

                is SplashEffect.CloseApp -> finish()
                is SplashEffect.GoToSettings -> {
                    fanAppComponent.openStoreLink(
                        activity = activity,
                        onError = SplashDialogAction(dialogState, 0),
                    )
                }
            }
        }
    }
}
