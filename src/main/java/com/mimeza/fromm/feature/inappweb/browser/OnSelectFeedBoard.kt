/*
 * Event carrying a chosen FeedBoard; equality compares that board.
 */
package com.mimeza.fromm.feature.inappweb.browser

import app.feed.model.FeedBoard

data class OnSelectFeedBoard(val feedBoard: FeedBoard) : BrowserEvent()
