/*
 * Keeps the current access token, user name and expiry in memory. setToken stamps the save time so
 * isTokenExpired can compare elapsed time, and clear resets every field.
 */
package com.mimeza.fromm.data.datasource.network.utils

class TokenStorage {
    fun getAccessToken() = accessToken

    fun getExpireIn() = expireIn

    fun getSetupTime() = setupTime

    fun getUserName() = userName

    fun setUserName(userName: String) {
        this.userName = userName
    }

    private var accessToken: String = ""
    private var expireIn: Long = 0
    private var setupTime: Long = 0
    private var userName: String = ""

    fun setToken(accessToken: String, expireIn: Long, userName: String) {
        this.accessToken = accessToken
        this.expireIn = expireIn * 1000 //seconds to mills
        this.setupTime = System.currentTimeMillis()
        this.userName = userName
    }

    fun clear() {
        accessToken = ""
        expireIn = 0
        setupTime = 0
        userName = ""
    }

    fun isTokenExpired(): Boolean {
        // With no token or no expiry this reports not expired. For example, expireIn 3600 s
        // becomes 3,600,000 ms and expires one hour after setToken.
        if(accessToken.isEmpty() || expireIn == 0L)
            return false
        return (System.currentTimeMillis()- setupTime ) > expireIn
    }
}
