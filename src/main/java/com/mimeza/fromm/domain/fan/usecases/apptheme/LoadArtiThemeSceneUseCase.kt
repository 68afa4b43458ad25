package com.mimeza.fromm.domain.fan.usecases.apptheme

import com.mimeza.fromm.core.model.apptheme.SettingsArtiThemeItem
import friends.ArtiSummary
import friends.BestFriend
import repository.AppThemeRepository
import repository.ArtiRepository
import repositories.SubscriptionRepository
import app.format.VersionNumber

/**
 * arti 테마 목록 조회 UseCase.
 * 적용 중인 테마 ID 조회 + DB 다운로드 목록 + 전체 테마 목록 + 버전 다운로드 가능 여부 통합.
 */
class LoadArtiThemeSceneUseCase(
    private val appThemeRepository: AppThemeRepository,
    private val artiRepository: ArtiRepository,
    private val subscriptionRepository: SubscriptionRepository,
) {
    suspend operator fun invoke(param: Param): ArtiThemeSceneResult {
        val downloadedIds = appThemeRepository.getAllThemeIds()
        val friends = artiRepository.getFriends()
        val appliedId = appThemeRepository.getAppliedArtiThemeId()
        val allFriends: List<ArtiSummary> = friends.normalFriends.filterNotNull() + friends.bestFriends.filterNotNull()
        val hasBestFriends = friends.bestFriends.filterNotNull().isNotEmpty()
        // Short-circuits, so the ticket lookup runs only when there are no best friends.
        val hasFriendsOrTicket = hasBestFriends ||
            subscriptionRepository.getPurchaseTicket(forceRefresh = false, useTicketReader = false) != null

        val allThemes = appThemeRepository.getArtiThemes()

        // 최애 테마는 전체 친추 멤버와 겹칠 때, 친추 테마는 최애나 구독권이 있을 때만 목록에 노출.
        val visibleThemes = allThemes.filter { arti ->
            when {
                // Visibility checks members of all friends, normal and best, but downloadability
                // below checks best friends only, so a visible theme can be FRIEND_NOT_MATCHED.
                arti.isBestFriendOnly ->
                    allFriends.map { it.arti.groupIds }.flatten() intersects arti.allowedFriendIds
                // A ticket alone makes the theme visible, but downloading still needs a
                // BestFriend.
                arti.isRestricted -> hasFriendsOrTicket
                else -> true
            }
        }

        val items = visibleThemes.map { arti ->
            val isBestFriend = arti.isBestFriendOnly
            val isFriendVer = arti.isRestricted
            val bestFriendsMatch =
                allFriends.bestFriendMemberIds() intersects arti.allowedFriendIds

            val downloadableType =
                when {
                    // Checked first, so a downloaded theme is never reported as
                    // VERSION_NOT_MATCHED or FRIEND_NOT_MATCHED.
                    arti.id in downloadedIds ->
                        SettingsArtiThemeItem.DownloadableType.ALREADY_DOWNLOADED
                    // Blocks only when the current version is strictly lower; an equal version
                    // passes.
                    VersionNumber(param.currentVersion)
                        .compareTo(VersionNumber(arti.minVersion)) == -1 ->
                        SettingsArtiThemeItem.DownloadableType.VERSION_NOT_MATCHED
                    // friendVer + bestFriend: 최애 멤버가 테마 멤버와 겹쳐야 다운로드 가능.
                    // friendVer 만: 최애가 1명 이상이면 다운로드 가능.
                    isFriendVer && isBestFriend -> {
                        if (bestFriendsMatch) {
                            SettingsArtiThemeItem.DownloadableType.DOWNLOADABLE
                        } else {
                            SettingsArtiThemeItem.DownloadableType.FRIEND_NOT_MATCHED
                        }
                    }
                    isFriendVer && !isBestFriend -> {
                        if (allFriends.hasFriendItems()) {
                            SettingsArtiThemeItem.DownloadableType.DOWNLOADABLE
                        } else {
                            SettingsArtiThemeItem.DownloadableType.FRIEND_NOT_MATCHED
                        }
                    }
                    else -> SettingsArtiThemeItem.DownloadableType.DOWNLOADABLE
                }
            // friendsMatch = 친추 조건 충족 여부.
            val friendsMatch = when {
                // Same friend rules as above but without the download and version checks, so this
                // can be true while downloadableType is VERSION_NOT_MATCHED.
                isFriendVer && isBestFriend -> bestFriendsMatch
                isFriendVer && !isBestFriend -> allFriends.hasFriendItems()
                else -> true
            }
            ArtiThemeSceneItem(
                artiTheme = arti,
                downloadableType = downloadableType,
                friendsMatch = friendsMatch,
            )
        }
        return ArtiThemeSceneResult(
            themes = items,
            appliedThemeId = appliedId,
        )
    }

    /** 최애 모드: BestFriend 가 1개 이상이면 통과. */
    private fun List<ArtiSummary>.hasFriendItems(): Boolean =
        filterIsInstance<BestFriend>().isNotEmpty()

    /** BestFriend 들의 그룹 ID 를 모두 모은 목록. */
    private fun List<ArtiSummary>.bestFriendMemberIds(): List<String> =
        filterIsInstance<BestFriend>().map { it.arti.groupIds }.flatten()

    /**
     * False when either list is empty; for example ["a","b"] intersects ["b"] is true.
     */
    private infix fun List<String>.intersects(themeArtis: List<String>): Boolean {
        val artisSet = themeArtis.toSet()
        return intersect(artisSet).isNotEmpty()
    }
}
