/*
 * Sends the hashtag name to onSearchHashtag only when it is neither null nor empty.
 */
package com.mimeza.fromm.feature.inappweb.component

import androidx.compose.runtime.State
import app.hashtag.HashtagWithRange

internal fun notifySearchHashtag(
    searchHashtag: State<HashtagWithRange>,
    onSearchHashtag: (String) -> Unit,
) {
    if (searchHashtag.value.hashtagName.isNullOrEmpty().not())
    {
        onSearchHashtag(searchHashtag.value.hashtagName!!)
    }
}
