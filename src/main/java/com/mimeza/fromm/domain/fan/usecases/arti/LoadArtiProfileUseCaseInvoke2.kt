/*
 * Builds one arti's profile result by starting the friend, fan profile, friend list and purchase
 * ticket loads concurrently in the caller's scope, then awaiting them. The theme lookup runs only
 * after those finish and becomes null on any Exception, and the goodbye flag comes from the cached
 * config.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.loadArtiProfile(
    useCase: LoadArtiProfileUseCase,
    args: LoadArtiProfileParam,
): LoadArtiProfileResult {
    // 아리프로필 정보를 얻는다
    val friendDeffer = async { useCase.artiRepository.getFriend(args.id) }

    val subscribedChannelDeffer = async {
        null
    }

    // 현재 팬유저의 닉네임을 가져온다
    val fanDeffer = async { useCase.fanRepository.getFanProfile(false) }

    val friendsDeffer = async { useCase.artiRepository.getFriends() }

    val ticketDeffer = async { useCase.subscriptionRepository.getPurchaseTicket(false, false) }

    // Await rethrows any failure from its load, so the function fails before the theme and config
    // are read.
    val friend = friendDeffer.await()
    subscribedChannelDeffer.await()

    val fanName = fanDeffer.await().nick
    val friends = friendsDeffer.await()
    val tickets = ticketDeffer.await()

    // 현재 적용된 아리의 테마를 가져온다 (실패하면 null)
    val theme = try {
        useCase.appThemeRepository.getAppliedArtiTheme().colorPair
    } catch (e: Exception) {
        null
    }

    // 설정의 작별 대상 목록에 아리가 있는지 확인한다
    val artiId = friend.arti.id
    val goodbyeTargetIds = (useCase.commonRepository as CommonRepositoryImpl)
        .cache.getConfig()?.bffGoodbyeTargets?.ids
    // A missing config or target list yields false instead of an error.
    val isBffGoodBye = goodbyeTargetIds != null && goodbyeTargetIds.contains(artiId)

    return LoadArtiProfileResult(
        arti = friend,
        fanName = fanName,
        tickets = tickets,
        friendCount = friends.normalFriends.size,
        theme = theme,
        isBffGoodBye = isBffGoodBye,
    )
}
