/*
 * Downloads all emoticons concurrently, one async task per item, and returns them in input order;
 * awaitAll rethrows any failure.
 */
package com.mimeza.fromm.feature.chat.handler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.chat.message.EmoticonItem

internal suspend fun CoroutineScope.downloadEmoticonsAsync(
    emoticonItems: List<EmoticonItem>,
    handler: EmoticonDownloadHandler,
    packId: String
): List<EmoticonItem> = emoticonItems.map {
    async { downloadEmoticonParts(it, handler, packId) }
}.awaitAll()
