package com.mimeza.fromm.feature.chat.handler

import android.content.Context
import android.net.Uri
import app.compose.util.ComposeScreens
import com.mimeza.fromm.core.model.exceptions.DownloadEmoticonException
import com.mimeza.fromm.core.platform.media.MediaFileUtils
import app.chat.message.EmoticonItem

internal suspend fun downloadEmoticonParts(
    emoticonItem: EmoticonItem,
    handler: EmoticonDownloadHandler,
    packId: String
): EmoticonItem {
    val imageFile = MediaFileUtils.downloadToFile(
        Uri.parse(emoticonItem.image),
        handler.context.getDir("emoticonPack-$packId", Context.MODE_PRIVATE),
        ComposeScreens.textBuffer,
        "image"
    )
    val thumbnailFile = emoticonItem.thumbnail?.let { thumbnail ->
        MediaFileUtils.downloadToFile(
            Uri.parse(thumbnail),
            handler.context.getDir("emoticonPack-$packId", Context.MODE_PRIVATE),
            ComposeScreens.textBuffer,
            "thumbnail"
        )
    }
    // Both downloads run before these checks, so a failed image still attempts the thumbnail.
    if (imageFile == null) throw DownloadEmoticonException.ImageDownloadFailed
    // A null thumbnail is allowed; only a listed thumbnail that fails to download throws.
    if (emoticonItem.thumbnail != null && thumbnailFile == null) throw DownloadEmoticonException.ThumbnailDownloadFailed
    // Copies every field, replacing the remote URLs with local file paths.
    return EmoticonItem(
        emoticonItem.id,
        emoticonItem.packId,
        imageFile.path,
        thumbnailFile?.path,
        emoticonItem.displayOrder,
        emoticonItem.isAnimated
    )
}
