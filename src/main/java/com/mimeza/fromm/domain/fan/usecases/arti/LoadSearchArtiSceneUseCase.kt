package com.mimeza.fromm.domain.fan.usecases.arti

import com.mimeza.fromm.data.repositories.fan.ArtiRepositoryImpl
import repository.ArtiRepository

/**
 * ## 신규 아티스트 검색 화면 데이터 로드 유스케이스
 * 신규 아티스트 검색 화면의 구성을 위해
 * 전체 아티스트 목록에서 이미 등록된 친구를 배제하고,
 * 정렬된 아티스트 목록을 반환합니다.
 */
class LoadSearchArtiSceneUseCase(private val artiRepository: ArtiRepository) {
    suspend operator fun invoke(): SearchArtiSceneResult {
        val repository = artiRepository as ArtiRepositoryImpl

        val allArtis = repository.getArtis()
        // Normal, best and reserved-best friends. Favorite stars are not in this list.
        val friendIds = repository.getFriends().let {
            (it.normalFriends + it.bestFriends + it.reservedBestFriends)
        }.map { it?.arti?.id }

        // Drops friends, then sorts the rest by name in ascending order. Favorites get no
        // priority here.
        val artis = allArtis.filter {
            !friendIds.contains(it.id)
        }.sortedBy { it.name }
        return SearchArtiSceneResult(artis)
    }
}
