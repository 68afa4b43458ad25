package com.mimeza.fromm.domain.chat.usecases

import kotlinx.coroutines.flow.Flow

data class EmoticonPanelState(
    val availableEmoticonPacks: List<EmoticonPack>,
    val recommendEmoticons: List<RecommendEmoticon>,
    val recentEmoticonItemsFlow: Flow<List<RecentEmoticonItem>>,
    val showEmoticonOnboarding: Boolean
) {
    /**
     * Recent items stay a Flow, so this prints the flow object, not its current list.
     */
    override fun toString(): String =
        "Result(availableEmoticonPacks=$availableEmoticonPacks, recommendEmoticons=$recommendEmoticons, recentEmoticonItemsFlow=$recentEmoticonItemsFlow, showEmoticonOnboarding=$showEmoticonOnboarding)"
}
