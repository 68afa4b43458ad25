/*
 * Looks up the paged item at the position held by the pager state and reads its message id. When
 * an id exists, it sets loadingState to true and launches a coroutine through the view model with
 * that id, urlCache, pendingUrls and the same loading state. When there is no item or no id, the
 * call does nothing and returns Unit.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider;

import androidx.compose.runtime.Z_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.chat.message.ChatMessage3;

public final class ImageSliderSelectionHandler implements Function0 {

    /**
     * Paged item source, cast to ChatMessage3 when read; a read can come back null.
     */
    public final androidx.paging.compose.b_2 pagingItems;
    public final androidx.compose.foundation.pager.b_2 pagerState;
    public final MediaProxyViewModel scope;
    public final Z_2 loadingState;
    public final androidx.compose.runtime.snapshots.r_2 urlCache;
    public final androidx.compose.runtime.snapshots.r_2 pendingUrls;

    public ImageSliderSelectionHandler(androidx.paging.compose.b_2 pagingItems, androidx.compose.foundation.pager.b_2 pagerState, MediaProxyViewModel scope, Z_2 loadingState, androidx.compose.runtime.snapshots.r_2 urlCache, androidx.compose.runtime.snapshots.r_2 pendingUrls) {
        this.pagingItems = pagingItems;
        this.pagerState = pagerState;
        this.scope = scope;
        this.loadingState = loadingState;
        this.urlCache = urlCache;
        this.pendingUrls = pendingUrls;
    }

    public final Object invoke() {
        String itemId;
        // The value read from pagerState indexes pagingItems, so both must refer to the same list
        // of pages.
        int page = pagerState.i();
        ChatMessage3 item = (ChatMessage3) pagingItems.b(page);
        if (item != null) {
            itemId = item.getMessageId();
        } else {
            itemId = null;
        }
        // A null id, from a missing item or a message without an id, skips both the state change
        // and the launch.
        if (itemId != null) {
            Z_2 state = loadingState;
            // The state is set to true synchronously, before the job is launched. The same state
            // object is then handed to the job.
            ImageSliderContentKt.setStateValue(state, true);
            scope.launch(new ImageSliderScreenKt$ImageSliderContent$6$6$1$1(scope, itemId, urlCache, pendingUrls, state, null));
        }
        return Unit.INSTANCE;
    }
}
