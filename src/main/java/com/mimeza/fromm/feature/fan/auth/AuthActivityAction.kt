/*
 * Creates the two callbacks the auth graph receives. One asks the WeChat app for user-info
 * authorization. The other opens home with the launching intent's deeplink and notification
 * bundle. Each callback is remembered per activity, so recomposition keeps the same lambda
 * instance.
 */
package com.mimeza.fromm.feature.fan.auth

import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.tencent.mm.opensdk.modelmsg.SendAuth

import app.ui.helpers.UiHelpers

@Composable
internal fun rememberAuthActivityActionWxLogin(activity: AuthActivity) = remember(activity) {
    {
        with(activity) {
            val wxApi = UiHelpers.wxApi!!
            // Ensure the WeChat app is installed.
            if (!wxApi.isWXAppInstalled) {
                Toast.makeText(this, "您还未安装微信客户端！", Toast.LENGTH_SHORT).show()
                // Without WeChat installed, only the toast shows and no request is sent.
                return@with
            }

            val req = SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                state = "wechat_login_for_fromm_fan"
            }

            wxApi.sendReq(req)
        }
    }
}

@Composable
internal fun rememberAuthActivityActionLoginSuccess(activity: AuthActivity) = remember(activity) {
    {
        with(activity) {
            val bundle = intent.getBundleExtra("notification")
            val deeplink = intent.getStringExtra("deeplink")
            // Do the navigation to Home when user login success.
            homeFeature.navigateToHomeComing(this, deeplink, bundle)
        }
    }
}
