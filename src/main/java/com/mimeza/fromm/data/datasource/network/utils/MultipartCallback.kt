/*
 * Builds an upload body that streams a file to the sink in 8 KiB chunks. After each chunk it
 * reports the running byte count against the file length to a weakly held callback.
 */
package com.mimeza.fromm.data.datasource.network.utils

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.lang.ref.WeakReference

/**
 * Receives the bytes sent so far and the total while a file uploads.
 */
interface MultipartCallback {
    fun onProgress(progress: Long, max: Long)
}

fun createCallbackRequestBody(file: File, contentType: MediaType? = null, uploadCallback: WeakReference<MultipartCallback>): RequestBody {
    return object : RequestBody() {
        override fun contentType(): MediaType? = contentType

        override fun contentLength(): Long = file.length()

        override fun writeTo(sink: BufferedSink) {
            val fileLength = file.length()
            val buffer = ByteArray(1024 * 8)
            val inputStream = file.inputStream()
            var uploaded = 0L
            inputStream.use { stream ->
                do {
                    val read = stream.read(buffer)
                    if(read == -1) {
                        break
                    }

                    sink.write(buffer, 0, read)
                    uploaded += read
                    // A collected listener makes get() null, so progress reports stop while the
                    // upload continues. For example, a 20,000-byte file reports 8192, 16384 and
                    // then 20000.
                    uploadCallback.get()?.onProgress(uploaded, fileLength)
                } while (true)
            }
        }
    }
}
