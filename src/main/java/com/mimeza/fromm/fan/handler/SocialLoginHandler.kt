package com.mimeza.fromm.fan.handler

import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource

/** Holds the WeChat sign-in of the session. */
class SocialLoginHandler(private val sessionPreferences: FanSessionPreferenceDataSource) {
    /** Forgets the stored WeChat open id, so the next sign-in starts from the WeChat screen again. */
    fun logout() {
        sessionPreferences.setWxOpenId("")
    }
}
