/*
 * Setup action carrying a channel id and a nullable groupProfileArtiId.
 */
package com.mimeza.fromm.feature.live.screen.setup

data class CreateRoom(
    val channelId: String,
    val groupProfileArtiId: String?
) : SetupAction
