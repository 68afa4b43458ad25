/*
 * Stand-in for the Sendbird Chat SDK, which no registry serves: the logcat tag the chat logger
 * writes under.
 */
package com.sendbird.android.internal.log

enum class PredefinedTag(private val tag: String) {
    DEFAULT("Sendbird");

    fun tag(): String = tag
}
