/*
 * Callable that passes a store and an id to OfflineStoreManager.e when kind is 0, or to
 * OfflineStoreManager.d for any other kind, and returns that method's result.
 */
package com.brightcove.player.edge;

import java.util.concurrent.Callable;

public final class StoreCallable implements Callable {
    public final int kind;
    public final io.requery.sql.b_2 store;
    public final Long id;

    public StoreCallable(io.requery.sql.b_2 store, Long id, int kind) {
        this.kind = kind;
        this.store = store;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch(this.kind) {
            case 0:
                return OfflineStoreManager.e(this.store, this.id);
            default:
                return OfflineStoreManager.d(this.store, this.id);
        }
    }
}
