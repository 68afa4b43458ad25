/*
 * Stand-in for the Sendbird Chat SDK, which no registry serves: the logcat tag the auth logger
 * writes under.
 */
package com.sendbird.android.auth.log

enum class PredefinedTag(private val tag: String) {
    DEFAULT("Sendbird");

    fun tag(): String = tag
}
