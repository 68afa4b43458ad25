package com.mimeza.fromm.feature.favorite.screen

import com.mimeza.fromm.domain.fan.usecases.arti.UpdateFavoriteArtiParam
import kotlinx.coroutines.flow.update

/**
 * Action 처리 로직 (MVI)
 *
 * 각 사용자 Action에 따른 비즈니스 로직을 담당합니다.
 */

/**
 * Action 처리 (MVI)
 *
 * 각 Action에 따른 로직을 실행합니다.
 */
internal suspend fun FavoriteViewModel.handleAction(action: FavoriteAction) {
    when (action) {
        is OnClickArtiItem -> {
            state.update { it.copy(selectedIds = it.selectedIds.toggle(action.id), isEdited = true) }
        }

        OnInit -> loadFavoriteArtiScene()

        OnSave -> {
            // Read once so the saved ids and the tracked names come from the same selection.
            val currentSelectedArtis = state.value.selectedIds
            updateUseCase(
                UpdateFavoriteArtiParam(
                    starIds = currentSelectedArtis,
                ),
            )
            trackFavoriteArtis(currentSelectedArtis)
            // These steps run in order, so if updateUseCase throws, nothing is tracked and the
            // screen does not finish.
            emitEffect(FavoriteNavigationFinish)
        }

        OnClose -> emitEffect(FavoriteNavigationFinish)
        OnBackPressed, OnClickBack -> {
            // With unsaved edits, ShowConfirm is emitted instead of leaving the screen
            // directly.
            if (state.value.isEdited) {
                emitEffect(ShowConfirm)
            } else {
                emitEffect(FavoriteNavigationFinish)
            }
        }
    }
}

/**
 * 추가한 아티스트 목록 데이터 트래킹
 */
private fun FavoriteViewModel.trackFavoriteArtis(currentSelectedArtis: List<String>) {
    // The HashSet keeps each lookup over allArtis constant-time; the names follow allArtis order,
    // not selection order.
    val selectedIds = currentSelectedArtis.toHashSet()
    val selectedArtistNames = state.value.allArtis
        .mapNotNull { artiItemState -> artiItemState.arti.name.takeIf { artiItemState.arti.id in selectedIds } }

    favoriteStateHolder.track(
        "favorite_artist_list" to selectedArtistNames,
    )
}

private fun List<String>.toggle(id: String): List<String> = if (id in this) this - id else this + id
