package com.mimeza.fromm.feature.chat.component.emoticon.select.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.message.Emoticon
import app.chat.message.EmoticonItem
import app.chat.message.EmoticonPack
import tab.EmoticonTabType
import theme.LocalAppColors

/**
 * What the emoticon select sheet shows: its tab, the room's packs, the recommended ones, the
 * emoticons of the tab (a pack's, or the owned ones), and whether the owned tab is offered.
 */
data class EmoticonSelectState(
    val selectedTab: EmoticonTabType,
    val emoticonPacks: List<EmoticonPack>,
    val recommendEmoticons: List<Emoticon>,
    val emoticonItems: List<EmoticonItem>,
    val showOwnedTab: Boolean,
)

/** What the sheet reports: a tab, an emoticon, a recommended pack or a download was clicked. */
sealed interface EmoticonSelectAction {
    data class ClickTab(val tab: EmoticonTabType) : EmoticonSelectAction

    data class ClickItem(val item: EmoticonItem) : EmoticonSelectAction

    data class ClickRecommend(val emoticon: Emoticon) : EmoticonSelectAction

    data class Download(val pack: EmoticonPack) : EmoticonSelectAction
}

/**
 * The emoticon select sheet, as the room's screen calls it: the first commit's tab strip over the
 * recommendations, a pack's download section or emoticons, or the owned emoticons.
 */
@Composable
fun EmoticonSelectScreen(state: EmoticonSelectState, onAction: (EmoticonSelectAction) -> Unit) {
    Column(Modifier.fillMaxSize().background(LocalAppColors.current.sheetBackground)) {
        EmoticonSelectTab(state.selectedTab, state.emoticonPacks, state.showOwnedTab, { onAction(EmoticonSelectAction.ClickTab(it)) })
        val content = Modifier.weight(1f)
        when (val tab = state.selectedTab) {
            EmoticonTabType.Recommend ->
                RecommendEmoticonsOrEmptyState(state.recommendEmoticons, { onAction(EmoticonSelectAction.ClickRecommend(it)) }, content)
            is EmoticonTabType.Pack -> (state.emoticonPacks + state.recommendEmoticons.map { it.pack }).firstOrNull { it.id == tab.packId }?.let {
                EmoticonSelectContent(it, state.emoticonItems, { pack -> onAction(EmoticonSelectAction.Download(pack)) },
                    { item -> onAction(EmoticonSelectAction.ClickItem(item)) }, content)
            }
            EmoticonTabType.Owned -> EmoticonItemsOrEmptyState(state.emoticonItems, { onAction(EmoticonSelectAction.ClickItem(it)) }, content)
        }
    }
}
