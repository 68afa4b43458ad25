/*
 * Stand-in for the Sendbird Chat SDK, which no registry serves: the auth API paths, each a format
 * string the caller fills with String.format (here the user id).
 */
package com.sendbird.android.auth.network.commands.api

enum class AuthApi(private val url: String) {
    USERS_USERID("users/%s");

    fun publicUrl(): String = url
}
