/*
 * Holds the emoticon picker's state as immutable values: whether the picker is shown, whether a
 * download is under way, the selected tab and item, and lists of packs and items. Defaults give a
 * hidden picker on the all tab with empty lists. Since every field is a val, updates come through
 * copy.
 */
package app.emoticon.state

import app.chat.message.EmoticonItem
import app.chat.message.EmoticonPack
import app.compose.lambda2.EmoticonAllTab
import app.compose.lambda2.TabType
import app.chat.message.EmoticonPack.PurchaseState

/**
 * 이모티콘 상태 데이터 클래스
 */
data class EmoticonState(
    val showPicker: Boolean = false,
    val isDownloading: Boolean = false,
    val selectedTab: TabType = EmoticonAllTab,
    val selectedItem: EmoticonItem? = null,
    val availablePacks: List<EmoticonPack> = emptyList(),
    val recommendEmoticons: List<EmoticonItem> = emptyList(),
    val items: List<EmoticonItem> = emptyList(),
    val recentItems: List<EmoticonItem> = emptyList(),
) {
    /**
     * 사용 가능한 팩이나 추천 이모티콘이 있는지 확인합니다.
     */
    fun hasContent(): Boolean {
        // Only packs and recommendations count here; items and recentItems are ignored.
        return availablePacks.isNotEmpty() || recommendEmoticons.isNotEmpty()
    }

    /**
     * 특정 팩이 다운로드되었는지 확인합니다.
     */
    fun isPackDownloaded(packId: String): Boolean {
        // Checks the first pack with this id. An unknown id gives null, which never equals
        // DOWNLOADED, so the result is false.
        return availablePacks
            .find { it.id == packId }
            ?.purchaseState == PurchaseState.DOWNLOADED
    }
}
