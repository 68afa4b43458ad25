/*
 * Consumer that notifies a download event listener about a video, choosing by kind among three
 * static methods on AbstractOfflineCatalog$1: 0 uses j, 1 uses a, and any other value uses c.
 */
package com.brightcove.player.edge;

import com.brightcove.player.model.Video;
import com.brightcove.player.offline.MediaDownloadable;

import reactive.ValueConsumer;

public final class VideoDownloadConsumer implements ValueConsumer {
    public final int kind;
    public final Video video;

    public VideoDownloadConsumer(int kind, Video video) {
        this.kind = kind;
        this.video = video;
    }

    // kind selects which listener notification is sent for the video
    @Override
    public final void accept(Object listener) {
        // Unlike DownloadStatusConsumer, no status is passed. The accepted object must be a
        // MediaDownloadable.DownloadEventListener or the cast throws.
        switch(this.kind) {
            case 0:
                AbstractOfflineCatalog$1.j(this.video, (MediaDownloadable.DownloadEventListener)listener);
                return;
            case 1:
                AbstractOfflineCatalog$1.a(this.video, (MediaDownloadable.DownloadEventListener)listener);
                return;
            default:
                AbstractOfflineCatalog$1.c(this.video, (MediaDownloadable.DownloadEventListener)listener);
        }
    }
}
