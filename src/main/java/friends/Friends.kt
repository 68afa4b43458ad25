/*
 * Groups friend lists by kind, each allowing null entries, with an optional update time.
 */
package friends

import java.util.Date

data class Friends(
    val bestFriends: List<BestFriend?>,
    val normalFriends: List<NormalFriend?>,
    val reservedBestFriends: List<ReservedBestFriend?>,
    val favoriteStars: List<NotFriend?>,
    val lastUpdatedAt: Date?
)
