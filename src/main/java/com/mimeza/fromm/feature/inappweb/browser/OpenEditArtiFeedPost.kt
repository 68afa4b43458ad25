/*
 * Event for editing an ArtiFeed post, built by JsBridge from page JSON.
 */
package com.mimeza.fromm.feature.inappweb.browser

data class OpenEditArtiFeedPost(val postId: Long, val channelId: String, val hasMembership: Boolean) : BrowserEvent()
