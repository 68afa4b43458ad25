/*
 * Stand-in for the Sendbird Chat SDK, which no registry serves: the SDK's exception type, which
 * the app's result callbacks receive and its copied exception classes extend.
 */
package com.sendbird.android.exception

open class SendbirdException(message: String? = null) : Exception(message)
