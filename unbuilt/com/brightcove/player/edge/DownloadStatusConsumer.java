/*
 * Consumer that notifies a download event listener about a video and its download status. It picks
 * one of four static methods on AbstractOfflineCatalog$1 by kind: 0 uses h, 1 uses d, 2 uses g,
 * and any other value uses i.
 */
package com.brightcove.player.edge;

import com.brightcove.player.model.Video;
import com.brightcove.player.network.DownloadStatus;
import com.brightcove.player.offline.MediaDownloadable;

import reactive.ValueConsumer;

public final class DownloadStatusConsumer implements ValueConsumer {
    /**
     * Fixed at construction; every value other than 0, 1 and 2, including negative ones, falls to
     * the default branch.
     */
    public final int kind;
    public final Video video;
    public final DownloadStatus status;

    public DownloadStatusConsumer(Video video, DownloadStatus status, int kind) {
        this.kind = kind;
        this.video = video;
        this.status = status;
    }

    // kind selects which listener notification is sent for the video and status
    @Override
    public final void accept(Object listener) {
        switch(this.kind) {
            case 0:
                // The accepted value is cast to MediaDownloadable.DownloadEventListener, so any
                // other object passed to accept throws ClassCastException.
                AbstractOfflineCatalog$1.h(this.video, this.status, (MediaDownloadable.DownloadEventListener)listener);
                return;
            case 1:
                AbstractOfflineCatalog$1.d(this.video, this.status, (MediaDownloadable.DownloadEventListener)listener);
                return;
            case 2:
                AbstractOfflineCatalog$1.g(this.video, this.status, (MediaDownloadable.DownloadEventListener)listener);
                return;
            default:
                AbstractOfflineCatalog$1.i(this.video, this.status, (MediaDownloadable.DownloadEventListener)listener);
        }
    }
}
