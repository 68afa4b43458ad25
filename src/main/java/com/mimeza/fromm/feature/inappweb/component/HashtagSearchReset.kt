/*
 * Calls onResetHashtagSearch when the hashtag name is null or empty.
 */
package com.mimeza.fromm.feature.inappweb.component

import app.hashtag.HashtagWithRange

internal fun resetHashtagSearchIfBlank(
    hashtag: HashtagWithRange,
    onResetHashtagSearch: () -> Unit,
) {
    if (hashtag.hashtagName.isNullOrEmpty()) {
        onResetHashtagSearch()
    }
}
