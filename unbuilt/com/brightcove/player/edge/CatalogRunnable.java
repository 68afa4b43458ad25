/*
 * Runnable that forwards its callback and downloadable to one of two static methods chosen by
 * kind. Kind 0 goes to AbstractOfflineCatalog$3.b and every other value goes to
 * AbstractOfflineCatalog$5.b.
 */
package com.brightcove.player.edge;

import com.brightcove.player.offline.MediaDownloadable;

import reactive.ResultTransformer;

public final class CatalogRunnable implements Runnable {
    public final int kind;
    public final ResultTransformer callback;
    public final MediaDownloadable downloadable;

    public CatalogRunnable(ResultTransformer callback, MediaDownloadable downloadable, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.downloadable = downloadable;
    }

    @Override
    public final void run() {
        // The callback is cast to the class that matches the branch, so kind must agree with the
        // callback's real type or a ClassCastException follows.
        switch(this.kind) {
            case 0:
                AbstractOfflineCatalog$3.b((AbstractOfflineCatalog$3)this.callback, this.downloadable);
                return;
            default:
                AbstractOfflineCatalog$5.b((AbstractOfflineCatalog$5)this.callback, this.downloadable);
        }
    }
}
