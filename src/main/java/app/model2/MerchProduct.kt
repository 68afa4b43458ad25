/*
 * Describes a product whose prices are non-null, while refType and refId may be null.
 */
package app.model2

data class MerchProduct(
    val productId: String,
    val title: String,
    val subTitle: String,
    val originalPrice: Double,
    val basePrice: Double,
    val imageUrl: String,
    val productType: String,
    val refType: String?,
    val refId: String?,
    val isSoldOut: Boolean,
)
