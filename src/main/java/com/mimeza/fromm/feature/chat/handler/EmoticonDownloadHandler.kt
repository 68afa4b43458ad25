package com.mimeza.fromm.feature.chat.handler

import android.content.Context
import app.chat.message.EmoticonItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.util.concurrent.CancellationException

/**
 * Downloads the files of an emoticon pack into the app's private storage.
 */
class EmoticonDownloadHandler(val context: Context) {
    var downloadJob: Deferred<List<EmoticonItem>>? = null

    /**
     * The new job is stored before it is awaited. A later call (or the cancel use case) can
     * therefore cancel it while this one is still suspended.
     */
    suspend fun downloadEmoticon(packId: String, emoticons: List<EmoticonItem>): List<EmoticonItem> {
        // A new download replaces any one still running, cancelled with a plain
        // CancellationException that carries no message.
        downloadJob?.cancel(CancellationException())
        val job = CoroutineScope(Dispatchers.IO).async {
            downloadEmoticonsAsync(emoticons, this@EmoticonDownloadHandler, packId)
        }
        downloadJob = job
        return job.await()
    }
}
