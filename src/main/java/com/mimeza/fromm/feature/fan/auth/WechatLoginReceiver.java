/*
 * Broadcast receiver that routes WeChat login results from intent extras into AuthActivity. An
 * access token completes the login, and a temporary registration token is passed on to continue
 * registration.
 */
package com.mimeza.fromm.feature.fan.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public final class WechatLoginReceiver extends BroadcastReceiver {
    public final AuthActivity activity;

    public WechatLoginReceiver(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intent intent2 = intent;
        AuthActivity authActivity = this.activity;
        String access_token = intent2 != null ? intent2.getStringExtra("extra_access_token") : null;
        String reg_tmp_token = intent2 != null ? intent2.getStringExtra("extra_reg_tmp_token") : null;
        // The access token takes priority. With both extras set, only onWxAccessToken runs. With
        // neither non-empty, for example with a null intent, the method returns silently.
        if (access_token == null || access_token.length() == 0) {
            if (reg_tmp_token == null || reg_tmp_token.length() == 0) {
                return;
            }
            // Emits the token, sets the hide-button flag to true, and shows a short toast saying
            // WeChat authorization succeeded and asking the user to continue registering or
            // logging in.
            authActivity.getWxRegTmpTokenChannel().tryEmit(reg_tmp_token);
            authActivity.getHideWechatLoginButton().setValue(Boolean.TRUE);
            Toast.makeText(authActivity, "微信授权成功，请继续完成注册/登录", 0).show();
            return;
        }
        Toast.makeText(authActivity, "微信登录成功", 0).show();
        authActivity.onWxAccessToken(access_token);
    }
}
