package com.mimeza.fromm.domain.inappweb.usecases

/** The artist's post was not created. */
data object CreateArtiFeedPostFailure : InAppWebResult

data object CreateFanFeedPostSuccess : InAppWebResult

/** The post holds [forbiddenWord]. */
data class CreateFanFeedPostError(val forbiddenWord: String) : InAppWebResult

/** The fan posted too often. */
data object CreateFanFeedPostTooManyPosts : InAppWebResult

/** The chosen board is not one of the channel's. */
data object CreateFanFeedPostInvalidBoard : InAppWebResult

/** The hashtag search failed. */
data object SearchHashtagsFailure : InAppWebEventBase
