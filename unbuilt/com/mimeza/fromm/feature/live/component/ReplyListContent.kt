/*
 * Fills a lazy list with an optional header from ReplyContentLambda, followed by one item per
 * reply. Each item's content is a LazyItemsLambda in variant 0, carrying onReplyClick and
 * selectedReplyId, so selection and clicks are decided per row.
 */
package com.mimeza.fromm.feature.live.component

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.a_2
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyContentLambda

class ReplyListContent(
    private val showHeader: Boolean,
    private val replies: List<*>,
    private val headerFlag: Boolean,
    private val onReplyClick: (Any?) -> Any?,
    private val selectedReplyId: String
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        if (showHeader) {
            val header = ReplyContentLambda(headerFlag, 3)
            scope.item(content = a_2(header, -1094890329, true))
        }
        val replies = this.replies
        val size = replies.size
        val itemContent = LazyItemsLambda(onReplyClick, replies, selectedReplyId)
        // The null argument gives items no keys, and an empty reply list adds no rows beyond the
        // header.
        scope.items(size, null, itemContent = a_2(itemContent, 2114513173, true))
    }
}
