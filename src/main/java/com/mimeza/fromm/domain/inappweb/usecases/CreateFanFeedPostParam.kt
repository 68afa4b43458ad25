/*
 * Input for CreateFanFeedPostUseCase; boardId has no default and must be passed explicitly, even
 * as null, while the media fields default to null.
 */
package com.mimeza.fromm.domain.inappweb.usecases

data class CreateFanFeedPostParam(
    val channelId: String,
    val content: String,
    val mediaUrl: String? = null,
    val mediaType: String? = null,
    val mediaRunningTime: Long? = null,
    val thumbnailUrl: String? = null,
    val isMembershipOnly: Boolean,
    val boardId: Long?,
    val imageUrls: List<String>? = null
)
