/*
 * Holds one channel feed post from the network with an ArtiAuthorDataModel author. Unlike the fan
 * variant, it adds an isOfficialPost flag, and its mediaType and media may be null.
 */
package com.mimeza.fromm.data.datasource.network.model.channel

import com.mimeza.fromm.data.datasource.network.model.ArtiAuthorDataModel

data class ChannelArtiFeedPostDataModel(
    val id: Long,
    val createdAt: Long,
    val updatedAt: Long,
    val content: String,
    val mediaType: String?,
    val isMembershipOnly: Boolean,
    val isVisible: Boolean,
    val author: ArtiAuthorDataModel,
    val isLike: Boolean,
    val likeCount: Int,
    val commentCount: Int,
    val isOfficialPost: Boolean,
    val media: List<FeedMediaDataModel>?,
)
