package com.mimeza.fromm.data.datasource.network.model.channel

/**
 * The id of a created or updated feed post.
 */
data class ChannelFeedPostIdDataModel(
    val id: Long,
)
