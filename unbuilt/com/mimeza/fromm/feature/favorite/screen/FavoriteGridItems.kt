/*
 * Supplies the grid content. When invoked on a LazyGridScope, it reads the current list from
 * itemsState and adds one item per entry. Each entry is drawn by FavoriteArtiItem when kind is 0
 * and by SearchArtiItem for any other kind.
 */
package com.mimeza.fromm.feature.favorite.screen

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.State
import friends.NotFriend

/**
 * LazyVerticalGrid 아이템 슬롯
 */
class FavoriteGridItems(
    private val itemsState: State<List<NotFriend>>,
    private val onItemClick: (NotFriend) -> Unit,
    private val kind: Int,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        val items = itemsState.value
        when (kind) {
            0 -> scope.items(items) { item ->
                FavoriteArtiItem(item, onItemClick)
            }

            else -> scope.items(items) { item ->
                SearchArtiItem(item, onItemClick)
            }
        }
    }
}
