/*
 * ReplyInteraction carrying the TabType that was selected when a tab is clicked.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

import app.compose.lambda2.TabType

internal data class OnClickTab(val tabType: TabType) : ReplyInteraction
