/*
 * Event value that carries one audio URL and is typed as a ScrollEvent.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

internal data class DownloadAudio(val audioUrl: String) : ScrollEvent
