/*
 * Links the signed-in user id to this device in JPush. It does this only once JPush has issued a
 * registration id, and replaces hyphens in the alias first.
 */
package com.mimeza.fromm.fan.handler

import android.content.Context
import android.util.Log
import cn.jpush.android.api.JPushInterface

class JPushHandler(val context: Context) {
    /**
     * JPush Alias(Login id) 설정
     */
    fun setPushAlias(userId: String) {
        if (userId.isBlank()) {
            Log.w(Companion.TAG, "setAlias skipped: userId is blank")
            return
        }

        val regId = JPushInterface.getRegistrationID(context)
        // Without a registration id the alias is not sent, so the call must be repeated once JPush
        // is ready.
        if (regId.isNullOrEmpty()) {
            Log.e(Companion.TAG, "setAlias failed: RegistrationID is empty. JPush is not ready yet.")
            return
        }

        // For example, "ab-12" becomes "ab_12".
        val splitId = userId.replace("-", "_")
        // Every call passes the same sequence number, 1.
        JPushInterface.setAlias(context, 1, splitId)
    }

    companion object {
        const val TAG = "JPushHandlerImpl"
    }
}
