/*
 * Resolves an image URL for the item at the pager's position and reports it through
 * onImageResolved. There are three outcomes. A URL already in urlCache for the item's message id
 * is passed on at once. Otherwise, if isLoadingState is true and an id exists, loadRequested is
 * set and a coroutine gets the cache, the callback, onDownloadRequested and pendingUrls. In every
 * other case the callback receives null.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider;

import androidx.compose.runtime.Z_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.chat.message.ChatMessage3;

public final class ImageSliderTapHandler implements Function0 {

    public final androidx.paging.compose.b_2 pagingItems;
    public final androidx.compose.foundation.pager.b_2 pagerState;
    public final Function1 onImageResolved;
    public final MediaProxyViewModel scope;
    public final androidx.compose.runtime.snapshots.r_2 urlCache;
    public final Z_2 isLoadingState;
    public final Z_2 loadRequested;
    public final Function0 onDownloadRequested;
    public final androidx.compose.runtime.snapshots.r_2 pendingUrls;

    public ImageSliderTapHandler(androidx.paging.compose.b_2 pagingItems, androidx.compose.foundation.pager.b_2 pagerState, Function1 onImageResolved, MediaProxyViewModel scope, androidx.compose.runtime.snapshots.r_2 urlCache, Z_2 isLoadingState, Z_2 loadRequested, Function0 onDownloadRequested, androidx.compose.runtime.snapshots.r_2 pendingUrls) {
        this.pagingItems = pagingItems;
        this.pagerState = pagerState;
        this.onImageResolved = onImageResolved;
        this.scope = scope;
        this.urlCache = urlCache;
        this.isLoadingState = isLoadingState;
        this.loadRequested = loadRequested;
        this.onDownloadRequested = onDownloadRequested;
        this.pendingUrls = pendingUrls;
    }

    public final Object invoke() {
        String itemId;
        // The value read from pagerState indexes pagingItems; a null item leaves itemId null.
        int page = pagerState.i();
        ChatMessage3 item = (ChatMessage3) pagingItems.b(page);
        if (item != null) {
            itemId = item.getMessageId();
        } else {
            itemId = null;
        }
        androidx.compose.runtime.snapshots.r_2 cache = urlCache;
        // cachedUrl stays null when there is no item, no id, or no cache entry for the id.
        String cachedUrl = null;
        if (itemId != null) {
            cachedUrl = (String) cache.get(itemId);
        }
        Function1 callback = onImageResolved;
        // Example: for id "m1", a cached entry is reported at once. If "m1" has no entry and
        // isLoadingState is false, null is reported instead.
        if (cachedUrl != null) {
            callback.invoke(cachedUrl);
        } else if (((Boolean) isLoadingState.getValue()).booleanValue() && itemId != null) {
            // Not cached yet: mark as requested and load it in the background
            Z_2 requested = loadRequested;
            // loadRequested is set synchronously, before the launch, and the same state object
            // goes to the job.
            ImageSliderContentKt.setStateValue(requested, true);
            scope.launch(new ImageSliderScreenKt$ImageSliderContent$6$5$1$1(scope, itemId, cache, callback, onDownloadRequested, pendingUrls, requested, null));
        } else {
            // This null also covers a missing item, because a null id can never reach the launch
            // branch.
            callback.invoke(null);
        }
        return Unit.INSTANCE;
    }
}
