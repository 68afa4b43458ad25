/*
 * Arti errors, where each case either supplies its own message text or falls back to UNKNOWN_ERROR
 * through the no-argument constructor.
 */
package com.mimeza.fromm.core.model.exceptions

import app.messages.ErrorMessages

sealed class ArtiException : AppException {
    /**
     * AlreadyFavorite, NotFavorite, AlreadyRevoked and AlreadyRenewed use this constructor, so
     * their messages are identical and only their types differ.
     */
    constructor() : super(ErrorMessages.UNKNOWN_ERROR)

    constructor(
        message: String
    ) : super(message = message)

    data object ArtiNotFound : ArtiException(
        message = ErrorMessages.ARTI_NOT_FOUND
    )

    data object AlreadyFavorite : ArtiException()
    data object NotFavorite : ArtiException()

    data object NotEnoughSlot : ArtiException(
        message = ErrorMessages.NOT_ENOUGH_SLOT
    )

    data object AlreadyRevoked : ArtiException()

    data object AlreadyRenewed : ArtiException()

    /**
     * The three friend cases below each carry a distinct message, so a user shown only the message
     * can still tell them apart.
     */
    data object NotFriend : ArtiException(
        message = ErrorMessages.NOT_A_FRIEND
    )

    data object NotBestFriend : ArtiException(
        message = ErrorMessages.NOT_BEST_FRIEND
    )

    data object AlreadyFriend : ArtiException(
        message = ErrorMessages.ALREADY_FRIEND
    )
}
