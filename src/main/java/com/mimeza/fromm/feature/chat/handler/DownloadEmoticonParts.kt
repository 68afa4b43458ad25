/*
 * Downloads one emoticon's image and, if it has one, its thumbnail into the pack's private app
 * directory "emoticonPack-<packId>". It then returns a new item whose image and thumbnail fields
 * hold the local file paths instead of the source URIs.
 */
package com.mimeza.fromm.feature.chat.handler

import android.content.Context
import android.net.Uri
import com.mimeza.fromm.core.model.exceptions.DownloadEmoticonException
import com.mimeza.fromm.core.platform.media.downloadUrlAsFile
import media.ApiServiceGeneratorImpl
import app.chat.message.EmoticonItem

internal suspend fun downloadEmoticonParts(
    emoticonItem: EmoticonItem,
    handler: EmoticonDownloadHandler,
    packId: String
): EmoticonItem {
    val imageFile = Uri.parse(emoticonItem.image).downloadUrlAsFile(
        handler.context.getDir("emoticonPack-$packId", Context.MODE_PRIVATE),
        "image",
        ApiServiceGeneratorImpl.COOKIE,
    )
    // Both downloads run before either result is checked, so a failed image download does not stop
    // the thumbnail download.
    val thumbnailFile = emoticonItem.thumbnail?.let { thumbnail ->
        Uri.parse(thumbnail).downloadUrlAsFile(
            handler.context.getDir("emoticonPack-$packId", Context.MODE_PRIVATE),
            "thumbnail",
            ApiServiceGeneratorImpl.COOKIE,
        )
    }
    if (imageFile == null) throw DownloadEmoticonException.ImageDownloadFailed
    // A missing thumbnail URI is not an error; the method throws only when a thumbnail was given
    // but its download returned no file.
    if (emoticonItem.thumbnail != null && thumbnailFile == null) throw DownloadEmoticonException.ThumbnailDownloadFailed
    // The id, pack id, animation flag and display order are copied unchanged.
    return EmoticonItem(
        emoticonItem.id,
        emoticonItem.packId,
        imageFile.path,
        thumbnailFile?.path,
        emoticonItem.isAnimated,
        emoticonItem.displayOrder
    )
}
