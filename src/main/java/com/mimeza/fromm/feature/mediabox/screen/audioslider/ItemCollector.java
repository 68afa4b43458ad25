/*
 * Flow collector that treats each emitted value as an index into a LazyPagingItems, looks up the
 * item there and hands it to the onItem callback. It returns Unit so the flow can continue.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider;

import androidx.paging.compose.LazyPagingItems;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

/** Passes the paged item at each emitted index to the callback. */
public final class ItemCollector implements FlowCollector {
    public final int kind;
    public final Function1 $onItem;
    public final LazyPagingItems $pagingItems;

    public ItemCollector(Function1 onItem, LazyPagingItems pagingItems, int kind) {
        this.kind = kind;
        this.$onItem = onItem;
        this.$pagingItems = pagingItems;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Both branches run the same code, so kind has no effect on what is collected.
        switch (kind) {
            case 0:
                {
                    // A value that is not a Number throws ClassCastException here.
                    int index = ((Number) value).intValue();
                    // LazyPagingItems.get reports the access to Paging, which can start page
                    // loads. It returns null for a placeholder, so the callback may receive null.
                    Object item = this.$pagingItems.get(index);
                    this.$onItem.invoke(item);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int index = ((Number) value).intValue();
                    Object item = this.$pagingItems.get(index);
                    this.$onItem.invoke(item);
                    return Unit.INSTANCE;
                }
        }
    }
}
