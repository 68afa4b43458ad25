/*
 * Composable lambda that captures an audio item's title, subtitle, file size, path, published date
 * and its select and play-next callbacks. Each invocation forwards all of them unchanged to
 * MediaItemViews.ThumbnailItemView.
 */
package com.mimeza.fromm.feature.mediabox.component;

import java.util.Date;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AudioItemDetailContent implements Function2 {
    public final String $title;
    public final String $subtitle;
    public final long $fileSize;
    public final String $path;
    public final Date $publishedDate;
    public final Function1 $onSelect;
    public final Function1 $onPlayNext;

    /**
     * The trailing int parameter is neither stored nor used.
     */
    public AudioItemDetailContent(String title, String subtitle, long fileSize, String path, Date publishedDate, Function1 onSelect, Function1 onPlayNext, int i) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$fileSize = fileSize;
        this.$path = path;
        this.$publishedDate = publishedDate;
        this.$onSelect = onSelect;
        this.$onPlayNext = onPlayNext;
    }

    @Override
    public final Object invoke(Object composerRef, Object i) {
        // Only the first argument is used, cast to Composer. The second is ignored, and the value
        // from updateChangedFlags(1) is passed on as the flags instead.
        Composer composerRef2;
        composerRef2 = (Composer) composerRef;
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        MediaItemViews.ThumbnailItemView($title, $subtitle, $fileSize, $path, $publishedDate, $onSelect, $onPlayNext, composerRef2, updatedChanged);
        return Unit.INSTANCE;
    }
}
