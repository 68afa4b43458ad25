package com.mimeza.fromm.feature.fan.home.screen.home

import app.chat.message.ChatRoom
import friends.ArtiSummary

// Orders of the home lists: best friends by fewest days, the others by most days first.
internal val bestFriendsComparator: Comparator<ArtiSummary> = compareBy { it.dDay }
internal val normalFriendsComparator: Comparator<ArtiSummary> = compareByDescending { it.dDay }
internal val reservedBestFriendsComparator: Comparator<ArtiSummary> = compareByDescending { it.dDay }
internal val favoriteStarsComparator: Comparator<ArtiSummary> = compareByDescending { it.dDay }

/** Rooms with the latest message first; rooms without one last. */
internal val chatRoomsComparator: Comparator<ChatRoom> =
    compareByDescending { it.latestMessage?.createdAt?.time ?: Long.MIN_VALUE }
