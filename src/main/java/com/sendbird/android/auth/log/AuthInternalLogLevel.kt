/*
 * Ranks internal log levels by their order value, with NONE highest, and maps each level to the
 * public AuthLogLevel.
 */
package com.sendbird.android.auth.log

import com.sendbird.android.auth.internal.AuthLogLevel

internal enum class AuthInternalLogLevel(val order: Int) {
    INTERNAL(0),
    DEV(1),
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    NONE(Int.MAX_VALUE);

    fun toExternalLevel(): AuthLogLevel {
        return when (this) {
            // INTERNAL, DEV and VERBOSE all become the external VERBOSE, and every other level
            // maps to its same-named counterpart.
            INTERNAL,
            DEV,
            VERBOSE,
            -> AuthLogLevel.VERBOSE
            DEBUG -> AuthLogLevel.DEBUG
            INFO -> AuthLogLevel.INFO
            WARN -> AuthLogLevel.WARN
            ERROR -> AuthLogLevel.ERROR
            NONE -> AuthLogLevel.NONE
        }
    }

    companion object
}
