/*
 * Applies a list of items to a screen state chosen by kind. Kinds 2 to 6 merge chat messages or
 * translations into chat room states. Kinds 7 and 8, and every value not listed, build
 * phone-country lists. Both state and items are cast without checks, so kind must match the state
 * and element types the caller passes. invoke uses kind only to choose between 0 and every other
 * value, passing items as cues.
 */
package androidx.media3.exoplayer

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.Cue
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ArtiChatRoomState
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ChatRoomTranslationHelper
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomState
import com.mimeza.fromm.feature.fan.auth.screen.phone.AuthPhoneState
import com.mimeza.fromm.feature.fan.home.screen.home.HomeSortComparator
import com.mimeza.fromm.feature.fan.home.screen.phone.PhoneState
import com.mimeza.fromm.feature.fan.home.screen.phone.SelectPhoneCountry
import com.mimeza.fromm.feature.fan.profile.screen.mine.editphone.EditPhoneState
import com.mimeza.fromm.feature.fan.profile.screen.mine.editphone.EditSelectPhoneCountry
import app.model.misc.PhoneCountry
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2
import legacylistenerset.LegacyListenerEvent
import listenerset.ListenerEvent
import message.ChatMessage
import app.chat.message.TranslatedMessage
import player.PlayerListener
import sorting.SortComparator

// kind selects which state transform or listener call this instance performs.
class w_2(val items: List<*>, val kind: Int) : ListenerEvent, LegacyListenerEvent, MviTransform {

    @Suppress("UNCHECKED_CAST")
    override fun transform(state: MviIntent): MviIntent {
        return when (kind) {
            2 -> {
                val chatState = state as ArtiChatRoomState
                var searchResults = chatState.searchResults
                // associateBy keeps the last item for a duplicate id. Messages with no matching id
                // stay as they are, and items with unknown ids are dropped, so no list grows. For
                // example, messages [1,2] with items [2'] become [1,2'].
                val updatedById = (items as List<ChatMessage>).associateBy { it.id }
                val messages = chatState.messages.map { updatedById[it.id] ?: it }
                val noticeMessages = chatState.noticeMessages.map { updatedById[it.id] ?: it }
                // Search results are refreshed only while searching; otherwise they are kept as
                // they were.
                if (chatState.isSearching) {
                    searchResults = searchResults.map { updatedById[it.id] ?: it }
                }
                chatState.copy(
                    messages = messages,
                    noticeMessages = noticeMessages,
                    searchResults = searchResults
                )
            }
            // Same replacement as kind 2, but searchResults is left untouched.
            3 -> {
                val chatState = state as ArtiChatRoomState
                val updatedById = (items as List<ChatMessage>).associateBy { it.id }
                val messages = chatState.messages.map { updatedById[it.id] ?: it }
                val noticeMessages = chatState.noticeMessages.map { updatedById[it.id] ?: it }
                chatState.copy(
                    messages = messages,
                    noticeMessages = noticeMessages
                )
            }
            4 -> {
                val chatState = state as FanChatRoomState
                val messages = chatState.messages
                // This is null when the room has no messages yet.
                val lastCreatedAt = messages.lastOrNull()?.createdAt
                // Splits the received messages into ones newer than the last known message and the rest.
                val (newer, older) = (items as List<ChatMessage>).partition {
                    // Only items strictly later than lastCreatedAt count as newer. An item with an
                    // equal timestamp goes to older.
                    it.createdAt.compareTo(lastCreatedAt) > 0
                }
                // Older items are merged into the existing list and re-sorted with
                // SortComparator(28). With no older items, the existing list is reused without
                // sorting.
                val merged = if (older.isNotEmpty()) {
                    (messages + older).sortedWith(SortComparator(28))
                } else {
                    messages
                }
                // newer is not merged here. It is passed to a_2.c separately from merged, together
                // with the room id.
                chatState.copy(
                    messages = a_2.c(chatState.room.roomId, true, merged, newer)
                )
            }
            5 -> {
                val chatState = state as FanChatRoomState
                // Translations are keyed by messageId, and a duplicate keeps the last one. The
                // same map is applied to both messages and noticeMessages.
                val translationsById = (items as List<TranslatedMessage>).associateBy { it.messageId }
                val messages = ChatRoomTranslationHelper.applyTranslations(translationsById, chatState.messages)
                chatState.copy(
                    noticeMessages = ChatRoomTranslationHelper.applyTranslations(
                        translationsById,
                        chatState.noticeMessages
                    ),
                    messages = messages
                )
            }
            // Same id-based replacement as kind 3, applied to FanChatRoomState.
            6 -> {
                val chatState = state as FanChatRoomState
                val updatedById = (items as List<ChatMessage>).associateBy { it.id }
                val noticeMessages = chatState.noticeMessages.map { updatedById[it.id] ?: it }
                val messages = chatState.messages.map { updatedById[it.id] ?: it }
                chatState.copy(
                    noticeMessages = noticeMessages,
                    messages = messages
                )
            }
            7 -> {
                val phoneState = state as AuthPhoneState
                val countries = items as List<PhoneCountry>
                val newList = countries.toMutableList()
                // The selected country is found by equality and moved to the front, keeping the
                // others in order. For [A,B,C] with C selected, the result is [C,A,B]. If it is
                // not found, an unchanged copy is used.
                val index = countries.indexOfFirst { it == phoneState.selectedPhoneCountry }
                if (index >= 0) {
                    val item = newList[index]
                    newList.removeAt(index)
                    newList.add(0, item)
                }
                phoneState.copy(
                    phoneCountryList = newList.toMutableList()
                )
            }
            8 -> {
                val phoneState = state as PhoneState
                val countries = items as List<PhoneCountry>
                // A country must match both countryCode and phoneCode. Otherwise selection falls
                // back to PhoneCountry.SOUTH_KOREA.
                val selected = countries.firstOrNull {
                    it.countryCode == phoneState.countryCode && it.phoneCode == phoneState.phoneCode
                } ?: PhoneCountry.SOUTH_KOREA
                // After sorting with HomeSortComparator(4), the "KR" entry is pinned first. For
                // example, sorted [A,B,KR] becomes [KR,A,B]. Without a "KR" entry, the sorted
                // order stays.
                val korea = countries.firstOrNull { it.countryCode == "KR" }
                val newList = countries.sortedWith(HomeSortComparator(4)).toMutableList()
                if (korea != null) {
                    newList.remove(korea)
                    newList.add(0, korea)
                }
                // indexOf returns -1 when selected is not in newList, and Math.max clamps that to
                // 0.
                phoneState.copy(
                    selectPhoneCountry = SelectPhoneCountry(
                        true,
                        selected,
                        newList,
                        Math.max(0, newList.indexOf(selected))
                    )
                )
            }
            else -> {
                // Same steps as kind 8, but for EditPhoneState, with HomeSortComparator(7) and
                // EditSelectPhoneCountry.
                val phoneState = state as EditPhoneState
                val countries = items as List<PhoneCountry>
                val selected = countries.firstOrNull {
                    it.countryCode == phoneState.countryCode && it.phoneCode == phoneState.phoneCode
                } ?: PhoneCountry.SOUTH_KOREA
                val korea = countries.firstOrNull { it.countryCode == "KR" }
                val newList = countries.sortedWith(HomeSortComparator(7)).toMutableList()
                if (korea != null) {
                    newList.remove(korea)
                    newList.add(0, korea)
                }
                phoneState.copy(
                    selectPhoneCountry = EditSelectPhoneCountry(
                        true,
                        selected,
                        newList,
                        Math.max(0, newList.indexOf(selected))
                    )
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(listener: Any?) {
        when (kind) {
            // Kind 0 passes the list as given. Every other kind casts it to List<Cue> for
            // Player.Listener.
            0 -> (listener as PlayerListener).onCues(items)
            else -> (listener as Player.Listener).onCues(items as List<Cue>)
        }
    }
}
