package friends

import java.util.Date

/**
 * Entries in chatRooms are nullable dates and may be null.
 */
data class FriendsAndChatRooms(
    val friends: Friends,
    val chatRooms: List<Date?>
)
