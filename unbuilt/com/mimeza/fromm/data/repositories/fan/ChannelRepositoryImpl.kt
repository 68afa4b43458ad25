/*
 * Implements ChannelRepository over a ChannelApiService but defines no members itself.
 */
package com.mimeza.fromm.data.repositories.fan

import com.mimeza.fromm.data.datasource.network.service.ChannelApiService
import repositories.ChannelRepository

class ChannelRepositoryImpl (
    private val channelApiService : ChannelApiService
) : ChannelRepository {
}
