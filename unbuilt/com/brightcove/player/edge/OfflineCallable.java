/*
 * Callable whose result depends on kind. Kind 0 cancels the download of a MediaDownloadable
 * target, 1 returns its download status, and any other value asks an AbstractOfflineCatalog target
 * for all queued video downloads.
 */
package com.brightcove.player.edge;

import com.brightcove.player.offline.MediaDownloadable;

import java.util.concurrent.Callable;

public final class OfflineCallable implements Callable {
    public final int kind;
    /**
     * Must be a MediaDownloadable for kinds 0 and 1 and an AbstractOfflineCatalog for every other
     * kind.
     */
    public final Object target;

    public OfflineCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // kind selects which call is made on target
    @Override
    public final Object call() {
        switch(this.kind) {
            case 0:
                return ((MediaDownloadable)this.target).cancelDownload();
            case 1:
                return ((MediaDownloadable)this.target).getDownloadStatus();
            default:
                return ((AbstractOfflineCatalog)this.target).findAllQueuedVideoDownload();
        }
    }
}
