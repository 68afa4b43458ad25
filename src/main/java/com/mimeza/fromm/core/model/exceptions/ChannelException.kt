/*
 * Channel failures; ChannelNotFound passes the generic ErrorMessages.UNKNOWN_ERROR text up to
 * AppException.
 */
package com.mimeza.fromm.core.model.exceptions

import app.messages.ErrorMessages

sealed class ChannelException(message: String) : AppException(message) {
    data object ChannelNotFound : ChannelException(ErrorMessages.UNKNOWN_ERROR)
}
