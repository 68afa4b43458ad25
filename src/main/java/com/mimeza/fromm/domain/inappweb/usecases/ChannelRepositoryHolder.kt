/*
 * Holds a ChannelRepository as a read-only property.
 */
package com.mimeza.fromm.domain.inappweb.usecases

import repositories.ChannelRepository

class ChannelRepositoryHolder(val channelRepository: ChannelRepository, kind: Int) {
}
