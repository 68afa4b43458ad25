/*
 * Immutable ticket list row; only expireTime is nullable, and data-class equality compares all
 * twelve fields.
 */
package app.model2

data class TicketListItem(
    val id: Long,
    val name: String,
    val picUrl: String,
    val expireTime: String?,
    val autoRenew: Boolean,
    val artistName: String,
    val duration: Int,
    val status: String,
    val dDay: Int,
    val goodsId: Long,
    val optionId: Long,
    val starId: String
)
