/*
 * Content failures; ForbiddenContent carries a words map, compared by data-class equality, with
 * the generic message.
 */
package com.mimeza.fromm.core.model.exceptions

import app.messages.ErrorMessages

sealed class CommonException(message: String) : AppException(message = message) {
    data class ForbiddenContent(val words: Map<String, List<String>>) :
        CommonException(ErrorMessages.UNKNOWN_ERROR)
}
