/*
 * ReplyInteraction carrying the EmoticonItem that was clicked on the reply screen.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

import app.chat.message.EmoticonItem

internal data class OnClickItem(val emoticonItem: EmoticonItem) : ReplyInteraction
