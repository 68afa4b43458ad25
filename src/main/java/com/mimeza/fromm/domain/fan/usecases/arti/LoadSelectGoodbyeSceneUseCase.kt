package com.mimeza.fromm.domain.fan.usecases.arti

import repository.ArtiRepository
import repositories.SubscriptionRepository
import app.model2.SubscriptionChange
import friends.Arti
import friends.NormalFriend
import friends.ScheduledGoodbye

class LoadSelectGoodbyeSceneUseCase(
    private val artiRepository: ArtiRepository,
    private val subscriptionRepository: SubscriptionRepository
) {

    /**
     * Returns ArtiFinished if there is no purchase ticket, ArtiCancelled if no slot is to be
     * given up, else the friend lists, those already scheduled for goodbye apart.
     */
    suspend operator fun invoke(): ArtiResult {
        val purchaseTicket =
            subscriptionRepository.getPurchaseTicket(false, false) ?: return ArtiFinished
        val subscriptionChange = purchaseTicket.status as? SubscriptionChange ?: return ArtiCancelled
        // The current ticket's slots minus the next ticket's, e.g. 5 - 3 = 2 friends to let go.
        val goodbyeSlot = purchaseTicket.ticket.slot - subscriptionChange.ticket.slot
        // Zero or negative means no slot is given up.
        if (goodbyeSlot <= 0) {
            return ArtiCancelled
        }
        // Friends already scheduled for goodbye are listed separately from the rest.
        val (scheduled, normalFriends) = artiRepository.getFriends()
            .normalFriends.filterNotNull().partition { it.status is ScheduledGoodbye }
        // Highest dDay first; ties are ordered by name, ignoring case.
        val order = compareByDescending<NormalFriend> { it.dDay }
            .thenBy(String.CASE_INSENSITIVE_ORDER) { it.arti.name }
        return ArtiSlotsSuccess(
            ArrayList<Arti>(normalFriends.sortedWith(order).map { it.arti }),
            ArrayList<Arti>(scheduled.sortedWith(order).map { it.arti }),
            goodbyeSlot,
            subscriptionChange.ticket.slot,
        )
    }
}
