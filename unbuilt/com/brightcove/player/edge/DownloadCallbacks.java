/*
 * One adapter that implements three callback interfaces over a single target object. Each
 * interface method casts target to the type its handler needs and forwards to a static method on
 * AbstractOfflineCatalog or one of its nested classes.
 */
package com.brightcove.player.edge;

import android.os.Bundle;

import com.brightcove.player.data.Optional;
import com.brightcove.player.offline.MediaDownloadable;

import reactive.ResultTransformer;

public final class DownloadCallbacks implements MediaDownloadable.OnVideoSizeCallback, MediaDownloadable.MediaFormatListener, ResultTransformer {
    /**
     * Its real type must match whichever method is used: a String for apply,
     * AbstractOfflineCatalog$5 for onResult, and AbstractOfflineCatalog$3 for
     * onVideoSizeEstimated. Any other combination throws ClassCastException.
     */
    public final Object target;

    public DownloadCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object value) {
        return AbstractOfflineCatalog.g((String)this.target, (Optional)value);
    }

    @Override
    public void onResult(MediaDownloadable downloadable, Bundle bundle) {
        AbstractOfflineCatalog$5.a((AbstractOfflineCatalog$5)this.target, downloadable, bundle);
    }

    @Override
    public void onVideoSizeEstimated(long size) {
        AbstractOfflineCatalog$3.a((AbstractOfflineCatalog$3)this.target, size);
    }
}
