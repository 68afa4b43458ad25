package app.chat.message

import com.mimeza.fromm.core.model.chat.EmoticonPack.PurchaseState
import com.mimeza.fromm.core.model.chat.EmoticonPack.Type

/**
 * Only storeUrl is optional; type and purchaseState use the core model's nested types.
 */
data class EmoticonPack(
    val id: String,
    val titleName: String,
    val artiName: String,
    val nameAdmin: String,
    val type: Type,
    val thumbnailUrl: String,
    val tabIconUrl: String,
    val storeUrl: String?,
    val purchaseState: PurchaseState,
)
