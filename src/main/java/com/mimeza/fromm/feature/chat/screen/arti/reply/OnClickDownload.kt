/*
 * ReplyInteraction carrying the id of the pack whose download was clicked.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

internal data class OnClickDownload(val packId: String) : ReplyInteraction
