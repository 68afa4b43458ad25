/*
 * Groups images, optional prices and passes; both price fields may be null.
 */
package app.model2

data class ArtispaceDetail(
    val id: String,
    val name: String,
    val iconUrl: String,
    val headerImages: List<String>,
    val detailImages: List<String>,
    val price: Double?,
    val originalPrice: Double?,
    val passes: ArrayList<ArtispacePass>,
)
