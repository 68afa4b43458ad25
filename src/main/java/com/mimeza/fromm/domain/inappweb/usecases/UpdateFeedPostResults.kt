package com.mimeza.fromm.domain.inappweb.usecases

/** What editing an artist's post gave. */
sealed interface ArtiFeedPostEditResult : InAppWebResult

data object UpdateArtiFeedPostSuccess : ArtiFeedPostEditResult

/** The artist's post was not updated. */
data object UpdateArtiFeedPostFailure : ArtiFeedPostEditResult

data object UpdateFanFeedPostSuccess : InAppWebResult

/** The edited post holds [forbiddenWord]. */
data class UpdateFanFeedPostError(val forbiddenWord: String) : InAppWebResult

/** The fan posted too often. */
data object UpdateFanFeedPostTooManyPosts : InAppWebResult

/** The chosen board is not one of the channel's. */
data object UpdateFanFeedPostInvalidBoard : InAppWebResult
