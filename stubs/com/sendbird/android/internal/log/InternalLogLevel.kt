/*
 * Stand-in for the Sendbird Chat SDK, which no registry serves: the chat log levels, ordered so a
 * level is logged when its order reaches the minimum level's (the same order as the auth module's
 * AuthInternalLogLevel in the tree).
 */
package com.sendbird.android.internal.log

enum class InternalLogLevel(val order: Int) {
    INTERNAL(0),
    DEV(1),
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
}
