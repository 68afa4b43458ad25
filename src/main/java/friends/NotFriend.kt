/*
 * Describes an Arti that is not a friend, with favorite state.
 */
package friends

import java.util.Date

data class NotFriend(
    override val arti: Arti,
    val isFavorite: Boolean,
    val favoriteAddedAt: Date?,
    override val sharedUrl: String?,
) : ArtiSummary() {
    /**
     * Always 0.
     */
    override val dDay: Int
        get() = 0
}
