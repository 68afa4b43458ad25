/*
 * Holds the state of another artist's profile screen and derives its display values from the kind
 * of friend relationship. Each derived property is computed once when the object is built, and
 * because copy() runs the constructor, every copy recomputes them. A NotFriend is handled in two
 * ways depending on isFavorite, while any other friend kind uses the artist's own nick and images.
 * INITIAL is an empty starting state.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import app.model2.PurchaseTicket
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import friends.Arti
import friends.ArtiSummary
import friends.NotFriend
import friends.NormalFriend
import friends.ScheduledGoodbye
import theme.ColorPair

/**
 * 다른 아티스트의 프로필 화면 상태
 */
data class ArtiProfileState(
    val friend: ArtiSummary,
    val subscribedChannel: Any? = null,
    val fromChat: Boolean,
    val nicknameInput: NicknameInput,
    val completeAddFriend: Boolean,
    val showLoading: Boolean,
    val ticket: PurchaseTicket?,
    val normalFriendsCount: Int,
    val theme: ColorPair?,
    val isBffGoodbyeEnabled: Boolean,
    val isVisibleOptionSheet: Boolean = false,
) : MviIntent {

    /**
     * A non-favorite NotFriend uses the representative image and falls back to displayProfileUrl
     * when it is empty. Every other case uses displayProfileUrl directly.
     */
    val profileImageUrl: String = when (val friend = friend) {
        is NotFriend -> {
            when (friend.isFavorite) {
                true -> friend.arti.displayProfileUrl
                else -> friend.arti.representativeProfileUrl.ifEmpty { friend.arti.displayProfileUrl }
            }
        }
        else -> friend.arti.displayProfileUrl
    }

    /**
     * This follows the same branches as profileImageUrl, but favorites and friends prefer the
     * original profileUrl. An empty value falls back to displayProfileUrl.
     */
    val originProfileImageUrl: String = when (val friend = friend) {
        is NotFriend -> {
            when (friend.isFavorite) {
                true -> friend.arti.profileUrl.ifEmpty { friend.arti.displayProfileUrl }
                else -> friend.arti.representativeProfileUrl.ifEmpty { friend.arti.displayProfileUrl }
            }
        }
        else -> friend.arti.profileUrl.ifEmpty { friend.arti.displayProfileUrl }
    }

    /**
     * There is no empty-string fallback here. Only a non-favorite NotFriend gets
     * defaultBackgroundUrl.
     */
    val backgroundImageUrl: String = when (val friend = friend) {
        is NotFriend -> {
            when (friend.isFavorite) {
                true -> friend.arti.backgroundUrl
                else -> friend.arti.defaultBackgroundUrl
            }
        }
        else -> friend.arti.backgroundUrl
    }

    /**
     * The artist's real name is shown only for a non-favorite NotFriend. Every other case shows
     * the nick.
     */
    val displayName: String = when (val friend = friend) {
        is NotFriend -> {
            when (friend.isFavorite) {
                true -> friend.arti.nick
                else -> friend.arti.name
            }
        }
        else -> friend.arti.nick
    }


    /**
     * Every friend kind other than NotFriend counts as active.
     */
    val isFriendActive: Boolean = when (val friend = friend) {
        is NotFriend -> friend.isFavorite
        else -> true
    }

    /**
     * A slot is free when the ticket grants more slots than there are normal friends. For example,
     * slot 3 with 2 friends gives true. A missing ticket counts as 0 slots, so the result is false
     * for any non-negative count.
     */
    val isActiveEmptySlot = (ticket?.ticket?.slot ?: 0) > normalFriendsCount

    /** A normal friend whose goodbye is already scheduled for the ticket's end. */
    val isGoodbyeRestricted = (friend as? NormalFriend)?.status is ScheduledGoodbye

    companion object {
        /**
         * The nickname input's friend mirrors the state's placeholder NotFriend built from
         * Arti.EMPTY.
         */
        val INITIAL = ArtiProfileState(
            friend = NotFriend(Arti.EMPTY, false, null, null),
            fromChat = false,
            nicknameInput = NicknameInput(
                nickname = "",
                forbiddenWord = "",
                selectionStartAt = 0,
                selectionEndAt = 0,
                friend = NotFriend(Arti.EMPTY, false, null, null),
                scheduledGoodbyeFriend = false
            ),
            completeAddFriend = false,
            showLoading = false,
            ticket = null,
            normalFriendsCount = 0,
            theme = null,
            isBffGoodbyeEnabled = false,
        )
    }
}
