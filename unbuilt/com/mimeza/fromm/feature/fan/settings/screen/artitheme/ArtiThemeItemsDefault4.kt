/*
 * Draws one theme row for a lazy list index, showing the creator's nickname and the theme
 * description, and flags whether the theme is downloaded and currently applied.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.mimeza.fromm.core.model.apptheme.SettingsArtiThemeItem
import theme.ArtiThemeListItem
import app.chat.ui3.ChatComposables

private class ArtiThemeItemsDefault4(
    private val items: List<ArtiThemeListItem>,
    private val currentAppliedTheme: ArtiThemeListItem?,
    private val onAction: (ArtiThemeListAction) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, or this throws.
        val item = items[index]
        val themeInfo = item.info
        val creatorInfo = themeInfo.creatorInfo
        val title = creatorInfo.nickname
        val description = themeInfo.description
        // Only ALREADY_DOWNLOADED counts as downloaded; any other type shows as not downloaded.
        val downloaded = item.type == SettingsArtiThemeItem.DownloadableType.ALREADY_DOWNLOADED
        // With no applied theme the left side is null, so it matches only a null artiId.
        val applied = currentAppliedTheme?.info?.creatorInfo?.artiId == creatorInfo.artiId

        // Both callbacks pass the whole item: apply sends OnApplyClick and select sends
        // OnItemClick.
        ChatComposables.renderListItem(
            title = title,
            description = description,
            downloaded = downloaded,
            applied = applied,
            onApply = { onAction(ArtiThemeListAction.OnApplyClick(item)) },
            onSelect = { onAction(ArtiThemeListAction.OnItemClick(item)) }
        )
    }
}
