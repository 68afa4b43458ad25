package com.mimeza.fromm.domain.fan.usecases.apptheme

import arti.ArtiThemeSceneItem
import com.mimeza.fromm.core.model.apptheme.SettingsArtiThemeItem
import friends.FriendEntry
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
    suspend operator fun invoke(param: Param): Result {
        val downloadedIds = appThemeRepository.getAllThemeIds()
        val friends = artiRepository.getFriends()
        val appliedId = appThemeRepository.getAppliedArtiThemeId()
        val allFriends = friends.normalFriends + friends.bestFriends
        val hasBestFriends = friends.bestFriends.isNotEmpty()
        // Short-circuits, so the ticket lookup runs only when there are no best friends.
        val hasFriendsOrTicket = hasBestFriends ||
            subscriptionRepository.getPurchaseTicket(fanClubOnly = false, includeDeleted = false) != null

        val allThemes = appThemeRepository.getArtiThemes()

        // 최애 테마는 전체 친추 멤버와 겹칠 때, 친추 테마는 최애나 구독권이 있을 때만 목록에 노출.
        val visibleThemes = allThemes.filter { arti ->
            when {
                // Visibility checks members of all friends, normal and best, but downloadability
                // below checks best friends only, so a visible theme can be FRIEND_NOT_MATCHED.
                arti.info.isBestFriend ->
                    allFriends.map { it.profile.memberIdList }.flatten() intersects arti.info.memberIdList
                // A ticket alone makes the theme visible, but downloading still needs a
                // BestFriendEntry.
                arti.info.isFriendVer -> hasFriendsOrTicket
                else -> true
            }
        }

        val items = visibleThemes.map { arti ->
            val isBestFriend = arti.info.isBestFriend
            val isFriendVer = arti.info.isFriendVer
            val bestFriendsMatch =
                allFriends.bestFriendMemberIds() intersects arti.info.memberIdList

            val downloadableType =
                when {
                    // Checked first, so a downloaded theme is never reported as
                    // VERSION_NOT_MATCHED or FRIEND_NOT_MATCHED.
                    arti.info.id in downloadedIds ->
                        SettingsArtiThemeItem.DownloadableType.ALREADY_DOWNLOADED
                    // Blocks only when the current version is strictly lower; an equal version
                    // passes.
                    VersionNumber(param.currentVersion)
                        .compareTo(VersionNumber(arti.info.minAppVersion)) == -1 ->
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
        return Result(
            themes = items,
            appliedThemeId = appliedId,
        )
    }

    /** 최애 모드: BestFriendEntry 가 1개 이상이면 통과. */
    private fun List<FriendEntry>.hasFriendItems(): Boolean =
        filterIsInstance<FriendEntry.BestFriendEntry>().isNotEmpty()

    /** BestFriendEntry 들의 멤버 ID 를 모두 모은 목록. */
    private fun List<FriendEntry>.bestFriendMemberIds(): List<String> =
        filterIsInstance<FriendEntry.BestFriendEntry>().map { it.profile.memberIdList }.flatten()

    /**
     * False when either list is empty; for example ["a","b"] intersects ["b"] is true.
     */
    private infix fun List<String>.intersects(themeArtis: List<String>): Boolean {
        val artisSet = themeArtis.toSet()
        return intersect(artisSet).isNotEmpty()
    }
}
