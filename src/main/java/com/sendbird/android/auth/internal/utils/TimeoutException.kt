/*
 * Declares an internal exception type that carries no message or cause.
 */
package com.sendbird.android.auth.internal.utils

internal class TimeoutException : Exception()
