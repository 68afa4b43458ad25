package com.mimeza.fromm.data.repositories.chat

import app.chat.message.EmoticonItem
import app.chat.message.EmoticonPack
import com.mimeza.fromm.data.datasource.db.entity.common.EmoticonItemEntity
import com.mimeza.fromm.data.datasource.network.model.EmoticonItemDataModel
import com.mimeza.fromm.data.datasource.network.model.EmoticonPackDataModel

/** An item as the server sends it: its image and thumbnail are URLs. */
internal fun EmoticonItemDataModel.toEmoticonItem() =
    EmoticonItem(id, packId, imageUrl, thumbnailUrl, isAnimated, displayOrder)

/** An item of a downloaded pack: its image and thumbnail are the stored files. */
internal fun EmoticonItemEntity.toEmoticonItem() =
    EmoticonItem(id, packId, imageFileName, thumbnailFileName, isAnimated, displayOrder)

/**
 * A pack of an unknown emoticonType gives null. A downloaded pack is DOWNLOADED; otherwise the
 * server's isDownloadable decides between DOWNLOADABLE and NEED_PURCHASE.
 */
internal fun EmoticonPackDataModel.toEmoticonPack(isDownloaded: Boolean): EmoticonPack? {
    val type = when (emoticonType) {
        EmoticonPackDataModel.TYPE_FREE -> EmoticonPack.Type.FREE
        EmoticonPackDataModel.TYPE_PURCHASE_COMMON -> EmoticonPack.Type.PURCHASE_COMMON
        EmoticonPackDataModel.TYPE_PURCHASE_GROUP -> EmoticonPack.Type.PURCHASE_GROUP
        else -> return null
    }
    return EmoticonPack(
        id = id,
        titleName = titleNameOverseas.getValue(),
        artiName = artiNamesOverseas.filterNot { it.getValue().isBlank() }.joinToString(", ") { it.getValue() },
        nameAdmin = nameAdmin,
        type = type,
        thumbnailUrl = thumbnailUrl,
        tabIconUrl = tabIconUrl,
        storeUrl = storeUrl,
        purchaseState = when {
            isDownloaded -> EmoticonPack.PurchaseState.DOWNLOADED
            isDownloadable -> EmoticonPack.PurchaseState.DOWNLOADABLE
            else -> EmoticonPack.PurchaseState.NEED_PURCHASE
        },
    )
}
