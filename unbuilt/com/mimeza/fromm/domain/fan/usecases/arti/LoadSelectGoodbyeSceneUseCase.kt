package com.mimeza.fromm.domain.fan.usecases.arti

import repository.ArtiRepository
import repositories.SubscriptionRepository
import app.model2.SubscriptionChange
import friends.FriendStatus
import friends.NormalFriend

class LoadSelectGoodbyeSceneUseCase(
    private val artiRepository: ArtiRepository,
    private val subscriptionRepository: SubscriptionRepository
) {

    /**
     * Returns ExoPlayerOwner if there is no purchase ticket, SheetRequest if no slot is needed,
     * else the sorted friend lists.
     */
    suspend operator fun invoke(): ArtiSlotsResult {
        val purchaseTicket =
            subscriptionRepository.getPurchaseTicket(false, false) ?: return ExoPlayerOwner
        val subscriptionChange = purchaseTicket.status as? SubscriptionChange ?: return SheetRequest
        // The ticket day minus the change's ticket day, e.g. 5 - 3 = 2 slots.
        val requiredSlot = purchaseTicket.ticket.day - subscriptionChange.ticket.day
        // Zero or negative means no slot is needed.
        if (requiredSlot <= 0) {
            return SheetRequest
        }
        // BEST friends are split off and listed separately from the rest.
        val (bestFriends, normalFriends) = artiRepository.getFriends()
            .normalFriends.partition { it.status == FriendStatus.BEST }
        // Highest healthPoint first; ties are ordered by name, ignoring case.
        val sortedBestFriends =
            bestFriends.sortedWith(compareByDescending<NormalFriend> { it.healthPoint }
                .thenBy(String.CASE_INSENSITIVE_ORDER) { it.profile.name }).map { it.profile }
        val sortedNormalFriends = normalFriends.sortedWith(compareByDescending<NormalFriend> {
            it.healthPoint
        }.thenBy(String.CASE_INSENSITIVE_ORDER) { it.profile.name }).map { it.profile }
        return ArtiSlotsSuccess(
            bestStars = sortedBestFriends,
            friends = sortedNormalFriends,
            requiredSlot = requiredSlot,
            daysLeft = subscriptionChange.ticket.day
        )
    }
}
