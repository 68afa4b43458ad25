/*
 * Zero-argument function that reads getItemCount from the held LazyPagingItems on every call. The
 * result reflects the items present at call time, not at construction.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider;

import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.functions.Function0;

/** Supplies the current number of paged items; both variants behave the same. */
public final class ItemCountSupplier implements Function0 {
    public final int kind;
    public final LazyPagingItems $pagingItems;

    public ItemCountSupplier(LazyPagingItems pagingItems, int kind) {
        this.kind = kind;
        this.$pagingItems = pagingItems;
    }

    @Override
    public final Object invoke() {
        int count;
        switch (kind) {
            case 0:
                count = this.$pagingItems.getItemCount();
                break;
            default:
                count = this.$pagingItems.getItemCount();
                break;
        }
        // The int is boxed to an Integer because invoke returns Object, so callers must unbox it.
        return count;
    }
}
