/*
 * Defines a module-internal SendbirdException subclass with an empty body.
 */
package com.sendbird.android.exception

internal class SendbirdPongTimedOutException : SendbirdException()
