/*
 * Holds everything the fan home screen shows as one immutable value: profile, store link, a region
 * flag, a ticket, the friend and favorite lists, chat rooms with a badge count, ad flags, a
 * loading flag and theme images. Because it is a data class, copy() gives a changed state, and
 * INITIAL in the companion gives the starting values.
 */
package com.mimeza.fromm.feature.fan.home.screen.home

import app.chat.message.ChatRoom
import app.model2.TicketListItem
import auth.FanProfile
import friends.ArtiSummary
import theme.ArtiThemeImages
import com.mimeza.fromm.core.architecture.mvi.MviIntent

/**
 * marketingBanner has type Nothing?, so it can only ever hold null. marketingAd has no default, so
 * every constructor call must pass it.
 */
data class HomeState(
    val profile: FanProfile?,
    val storeUrl: String?,
    val isChina: Boolean,
    val purchaseTicket: TicketListItem?,
    val bestFriends: List<ArtiSummary>,
    val normalFriends: List<ArtiSummary>,
    val reservedBestFriends: List<ArtiSummary>,
    val favoriteStars: List<ArtiSummary>,
    val chatRooms: List<ChatRoom>,
    val chatBadge: Int,
    val hideExpiredChatRooms: Boolean,
    // 항상 null
    val marketingBanner: Nothing? = null,
    val marketingAd: MarketingAd,
    val isLoading: Boolean,
    val homeTheme: ArtiThemeImages?,
) : MviIntent {
    /**
     * INITIAL is created once, when the companion object is initialized, so every reference to it
     * shares that single instance.
     */
    companion object {
        /** Before the first sync: no profile or lists yet, loading not started. */
        val INITIAL = HomeState(
            profile = null,
            storeUrl = null,
            isChina = false,
            purchaseTicket = null,
            bestFriends = emptyList(),
            normalFriends = emptyList(),
            reservedBestFriends = emptyList(),
            favoriteStars = emptyList(),
            chatRooms = emptyList(),
            chatBadge = 0,
            hideExpiredChatRooms = false,
            marketingAd = MarketingAd(battery = false, phoneNumAd = false, marketingAgreeAd = false),
            isLoading = false,
            homeTheme = null,
        )
    }
}
