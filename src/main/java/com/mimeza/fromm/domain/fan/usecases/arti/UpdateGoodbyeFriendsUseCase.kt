/*
 * Copies the param's star ids into a new ArrayList and passes it to the repository's
 * scheduled-goodbye update.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

import repository.ArtiRepository

class UpdateGoodbyeFriendsUseCase(private val artiRepository: ArtiRepository) {

    suspend operator fun invoke(param: StarIdsParam) {
        artiRepository.updateScheduledGoodbyeFriends(ArrayList(param.starIds))
    }

}
