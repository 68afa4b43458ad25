package app.chat.message

/**
 * Only storeUrl is optional; type and purchaseState use the enums nested below.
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
) {
    enum class Type {
        FREE, PURCHASE_COMMON, PURCHASE_GROUP
    }

    enum class PurchaseState {
        DOWNLOADABLE, NEED_PURCHASE, DOWNLOADED
    }
}
