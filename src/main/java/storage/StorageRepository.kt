package storage

/** The server's file store: pictures and videos the chats and posts link to. */
interface StorageRepository {
    /** Sends the file at [UploadRequest.path] to [target]; gives back the URL it is served from. */
    suspend fun upload(target: UploadTarget, request: UploadRequest): String
}

/** FROMM: the app's own store (chat media, profile pictures); CHANNEL: the store channel posts use. */
enum class UploadTarget { FROMM, CHANNEL }

/** A local file with the pixel size the server keeps beside it. */
data class UploadRequest(val path: String, val width: Int, val height: Int)
