/*
 * Signs in with a WeChat access token while a non-cancelable progress dialog is shown. The token
 * goes to the repository, authorized data is preloaded as a login, and then home opens with the
 * intent's deeplink and notification bundle. The finally block dismisses the dialog on success,
 * error or cancellation.
 */
package com.mimeza.fromm.feature.fan.auth

import android.app.ProgressDialog

import com.mimeza.fromm.R
import com.mimeza.fromm.domain.fan.usecases.auth.PreLoadDataParam
import com.mimeza.fromm.domain.fan.usecases.auth.PreLoadDataWhenAuthorizedUseCase


internal suspend fun AuthActivity.handleWxLoginSuccess(accessToken: String) {
    val progressDialog = ProgressDialog(this@handleWxLoginSuccess).apply {
        setMessage(getString(R.string.feature_main_fan_login_going_to_home))
        setCancelable(false)
        show()
    }

    try {
        authRepository.applyPresetAccessToken(accessToken)

        preLoadDataWhenAuthorizedUseCase(
            PreLoadDataParam(
                authType = PreLoadDataWhenAuthorizedUseCase.Param.AuthType.LOGIN
            )
        )

        val notificationBundle = intent.getBundleExtra("notification")
        val deeplink = intent.getStringExtra("deeplink")
        homeFeature.navigateToHomeComing(this@handleWxLoginSuccess, deeplink, notificationBundle)
    } finally {
        progressDialog.dismiss()
    }
}
