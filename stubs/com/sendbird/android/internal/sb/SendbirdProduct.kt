/*
 * Stand-in for the Sendbird Chat SDK, which no registry serves: the product the client reports.
 */
package com.sendbird.android.internal.sb

enum class SendbirdProduct {
    CHAT,
}
