/*
 * Holds one channel feed post from the network with a FanAuthorDataModel author. Its nullable
 * mediaType and media fields let a post arrive with no media list at all.
 */
package com.mimeza.fromm.data.datasource.network.model.channel

import com.mimeza.fromm.data.datasource.network.model.FanAuthorDataModel

data class ChannelFanFeedPostDataModel(
    val id: Long,
    val createdAt: Long,
    val updatedAt: Long,
    val content: String,
    val mediaType: String?,
    val isMembershipOnly: Boolean,
    val isVisible: Boolean,
    val author: FanAuthorDataModel,
    val isLike: Boolean,
    val likeCount: Int,
    val commentCount: Int,
    val media: List<FeedMediaDataModel>?,
)
