/*
 * Turns an (index, Media) key function into an index-to-key lookup over the media list.
 */
package com.mimeza.fromm.feature.inappweb.component

import app.feed.model.Media

class MediaSectionItemKey(private val key: (Int, Media) -> Any, private val items: List<Media>): (Int) -> Any {
   override fun invoke(index: Int): Any {
       return key(index, items[index])
   }
}
