/*
 * Gathers what the emoticon panel shows: the pack and recommendation lists, which are already
 * loaded, plus a flow of recent items and an onboarding flag.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.Emoticon
import app.chat.message.EmoticonItem
import app.chat.message.EmoticonPack
import kotlinx.coroutines.flow.Flow

data class EmoticonPanelState(
    val availableEmoticonPacks: List<EmoticonPack>,
    val recommendEmoticons: List<Emoticon>,
    val recentEmoticonItemsFlow: Flow<List<EmoticonItem>>,
    val showEmoticonOnboarding: Boolean
) {
    /**
     * Prints the flow object, not its items, which exist only once collected.
     */
    override fun toString(): String =
        "Result(availableEmoticonPacks=$availableEmoticonPacks, recommendEmoticons=$recommendEmoticons, recentEmoticonItemsFlow=$recentEmoticonItemsFlow, showEmoticonOnboarding=$showEmoticonOnboarding)"
}
