/*
 * Immutable value holder for emoticon data; every field is nullable.
 */
package chat.message

data class Emoticon(
    val id: String?,
    val packId: String?,
    val imageUrl: String?,
    val thumbnailUrl: String?,
    val isAnimated: Boolean?,
    val num: Int?,
)
