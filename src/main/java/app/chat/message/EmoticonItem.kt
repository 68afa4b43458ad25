/*
 * One emoticon image belonging to a pack.
 */
package app.chat.message

data class EmoticonItem(
    val id: String,
    val packId: String,
    val image: String,
    val thumbnail: String?,
    val isAnimated: Boolean,
    val displayOrder: Int,
) {
    /**
     * A null thumbnail falls back to image.
     */
    val thumbnailOrImage: String
        get() = thumbnail ?: image
}
