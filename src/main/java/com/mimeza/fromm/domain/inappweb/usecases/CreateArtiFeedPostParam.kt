/*
 * Input for CreateArtiFeedPostUseCase; only channelId, content and isMembershipOnly are required,
 * and the media fields default to null.
 */
package com.mimeza.fromm.domain.inappweb.usecases

data class CreateArtiFeedPostParam(
    val channelId: String,
    val content: String,
    val mediaType: String? = null,
    val mediaUrl: String? = null,
    val thumbnailUrl: String? = null,
    val mediaRunningTime: Long? = null,
    val isMembershipOnly: Boolean,
    val imageUrls: List<String>? = null
)
