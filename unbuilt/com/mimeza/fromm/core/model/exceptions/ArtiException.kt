package com.mimeza.fromm.core.model.exceptions

import app.messages.ErrorMessages

/**
 * Each data object is one shared instance, so its stack trace comes from first creation, not from
 * the throw.
 */
sealed class ArtiException : AppException {
    /**
     * Subtypes without a specific message fall back to the unknown-error text.
     */
    constructor() : super(ErrorMessages.getUnknownError())

    constructor(
        message: String
    ) : super(message = message)

    data object ArtiNotFound : ArtiException(
        message = ErrorMessages.artiNotFound
    )

    data object AlreadyFavorite : ArtiException()
    data object NotFavorite : ArtiException()

    data object NotEnoughSlot : ArtiException(
        message = ErrorMessages.notEnoughSlot
    )

    data object AlreadyRevoked : ArtiException()

    data object AlreadyRenewed : ArtiException()

    data object NotFriend : ArtiException(
        message = ErrorMessages.notAFriend
    )

    data object NotBestFriend : ArtiException(
        message = ErrorMessages.notBestFriend
    )

    data object AlreadyFriend : ArtiException(
        message = ErrorMessages.alreadyFriend
    )
}
