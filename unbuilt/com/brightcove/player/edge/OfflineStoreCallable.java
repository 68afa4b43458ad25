/*
 * Callable that carries three untyped arguments and a kind, and on call passes them in order to
 * one of four static methods. Kind 0 goes to AbstractOfflineCatalog.k, and kinds 1, 2 and any
 * other value go to OfflineStoreManager.f, .b and .i respectively.
 */
package com.brightcove.player.edge;

import com.brightcove.player.network.HttpRequestConfig;
import com.brightcove.player.network.IDownloadManager;
import com.brightcove.player.store.DownloadRequestSet;

import java.util.concurrent.Callable;

public final class OfflineStoreCallable implements Callable {
    public final int kind;
    /**
     * The expected types of first, second and third change with kind. For example, kind 2 needs an
     * IDownloadManager.IRequest array, a DownloadRequestSet and an io.requery.sql.b_2, while the
     * default branch takes the b_2 first.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public OfflineStoreCallable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // kind selects the call; the three values are its arguments in order
    @Override
    public final Object call() {
        // A mismatch between kind and the stored arguments surfaces as a ClassCastException from
        // call.
        switch(this.kind) {
            case 0:
                return AbstractOfflineCatalog.k((AbstractOfflineCatalog)this.first, (String)this.second, (HttpRequestConfig)this.third);
            case 1:
                return OfflineStoreManager.f((OfflineStoreManager)this.first, (io.requery.sql.b_2)this.second, (Long)this.third);
            case 2:
                return OfflineStoreManager.b((IDownloadManager.IRequest[])this.first, (DownloadRequestSet)this.second, (io.requery.sql.b_2)this.third);
            default:
                return OfflineStoreManager.i((io.requery.sql.b_2)this.first, (DownloadRequestSet)this.second, (Long)this.third);
        }
    }
}
