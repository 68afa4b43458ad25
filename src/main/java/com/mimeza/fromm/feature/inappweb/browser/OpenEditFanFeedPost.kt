/*
 * Event for editing a fan feed post; boardId is null when the page gives none.
 */
package com.mimeza.fromm.feature.inappweb.browser

data class OpenEditFanFeedPost(val postId: Long, val channelId: String, val boardId: Long?, val hasMembership: Boolean) : BrowserEvent()
