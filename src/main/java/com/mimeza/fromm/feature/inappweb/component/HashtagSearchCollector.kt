/*
 * Mirrors currentHashtag into searchHashtag until cancelled, skipping nulls. Each non-null value
 * first triggers a reset check for an empty name. conflate then lets a slow collector skip to the
 * newest value.
 */
package com.mimeza.fromm.feature.inappweb.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.hashtag.HashtagWithRange
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

internal suspend fun collectHashtagSearch(
    currentHashtag: State<HashtagWithRange?>,
    onResetHashtagSearch: () -> Unit,
    searchHashtag: MutableState<HashtagWithRange>,
) {
    snapshotFlow {
        currentHashtag.value
    }.filterNotNull()
        .onEach {
            resetHashtagSearchIfBlank(it, onResetHashtagSearch)
        }
        .conflate()
        .collect {
            searchHashtag.value = it
        }
}
