/*
 * Renders one list or pager item by index, with caseIndex picking one of three layouts: a zoomable
 * image from a url string, a friend entry's profile image, or a chat message row. In every case p2
 * is the item index and p3 is the composer. Only case 1 also reads p4 as change flags. Each case
 * casts items to the type it expects.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

import androidx.compose.foundation.layout.V_2
import androidx.compose.runtime.j
import androidx.compose.runtime.n_2
import chat.ChatMessageRow
import app.chat.message.ChatMessage.Arti.Text.UserType
import friends.NormalFriendEntry
import message.ChatMessageItem
import message.TextMessage
import profile.ProfileImage

private class PagerItemContent(
    private val items: List<Any?>,
    private val caseIndex: Int,
) : (Any, Any, Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any) {
        when (caseIndex) {
            0 -> {
                val composer = p3 as j
                val page = p2 as Int

                ZoomableImage(
                    imageUrl = items[page] as String,
                    modifier = null,
                    composer = composer,
                    changed = 0,
                )
            }

            1 -> {
                val composer = p3 as j
                val i = p4 as Int
                val page = p2 as Int

                // Skip the item when its index is unchanged and the composer is skipping
                val dirty = if ((i and 0x30) == 0) i or (if ((composer as n_2).e(page)) 32 else 16) else i

                if ((dirty and 145) == 144 && (composer as n_2).B()) {
                    (composer as n_2).R()
                } else {
                    val userName = (items[page] as NormalFriendEntry).profile.name
                    val profileUrl = (items[page] as NormalFriendEntry).profile.sharedUrl

                    ProfileImage(
                        size = (items[page] as NormalFriendEntry).size,
                        changed = 0,
                        composer = composer,
                        modifier = null,
                        profileUrl = profileUrl,
                        userName = userName,
                    )
                }
            }

            else -> {
                val p = p2 as Int
                val composer = p3 as j

                // An index past the last item renders nothing rather than throwing.
                if (p <= items.lastIndex) {
                    val message = items[p] as ChatMessageItem

                    ChatMessageRow(
                        modifier = V_2.a,
                        message = message,
                        isBot = (message as? TextMessage)?.userType == UserType.BOT,
                        composer = composer,
                        changed = 6,
                    )
                }
            }
        }
    }
}
