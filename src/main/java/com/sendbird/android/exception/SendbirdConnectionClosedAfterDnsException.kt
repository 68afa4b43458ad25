/*
 * Declares an internal SendbirdException subtype that adds no members or behavior.
 */
package com.sendbird.android.exception

internal class SendbirdConnectionClosedAfterDnsException : SendbirdException()
