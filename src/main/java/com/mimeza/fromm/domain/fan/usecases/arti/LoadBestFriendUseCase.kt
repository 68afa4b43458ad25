package com.mimeza.fromm.domain.fan.usecases.arti

import com.mimeza.fromm.core.model.exceptions.ArtiException
import com.mimeza.fromm.data.repositories.fan.ArtiRepositoryImpl
import friends.BestFriend
import repository.ArtiRepository

class LoadBestFriendUseCase(private val artiRepository: ArtiRepository) {
    /**
     * The repository must be an ArtiRepositoryImpl. A null or non-BestFriend friend throws
     * ArtiException.NotBestFriend.
     */
    suspend operator fun invoke(param: ArtiIdParam): BestFriendResult {
        return BestFriendResult(
            (artiRepository as ArtiRepositoryImpl).getFriend(param.artiId) as? BestFriend
                ?: throw ArtiException.NotBestFriend,
        )
    }
}
