/*
 * Stand-in for the Sendbird Chat SDK, which no registry serves: the platform the client reports.
 */
package com.sendbird.android.internal.sb

enum class SendbirdPlatform {
    ANDROID,
}
