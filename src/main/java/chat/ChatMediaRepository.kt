package chat

import java.io.File

/** Where the chat screens put the photos and videos a fan sends. */
interface ChatMediaRepository {
    /** Uploads [file] (an image or a video frame of [width] x [height]); gives the stored resource's url. */
    suspend fun upload(file: File, width: Int, height: Int, mimeType: String): String
}
