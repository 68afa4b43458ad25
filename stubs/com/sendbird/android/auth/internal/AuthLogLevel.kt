/*
 * Stand-in for the Sendbird Chat SDK, which no registry serves: the public log levels that the
 * auth module's AuthInternalLogLevel maps to.
 */
package com.sendbird.android.auth.internal

enum class AuthLogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE,
}
