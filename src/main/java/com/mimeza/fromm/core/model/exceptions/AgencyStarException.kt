/*
 * Agency star errors, whose single case reuses the ARTI_NOT_FOUND message text.
 */
package com.mimeza.fromm.core.model.exceptions

import app.messages.ErrorMessages

sealed class AgencyStarException(
    message: String
) : AppException(message) {
    data object AgencyStarNotFound: AgencyStarException(
        message = ErrorMessages.ARTI_NOT_FOUND
    )
}
