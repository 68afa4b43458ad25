/*
 * Wraps one chat message so it can be passed as a live event.
 */
package live.room.model

import com.mimeza.fromm.feature.live.utils.LiveEvent

data class Chat(val message: Message) : LiveEvent()
