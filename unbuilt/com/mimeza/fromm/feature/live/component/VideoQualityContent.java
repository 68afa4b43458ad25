package com.mimeza.fromm.feature.live.component;

import com.mimeza.fromm.domain.live.models.VideoQualityOption;

/**
 * Renders ChatSizeSheet from twelve values fixed at construction.
 */
public final class VideoQualityContent implements xa.n_2 {
    public final com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController sheetConfig;
    public final ChatViewSize size;
    public final VideoQualityOption quality;
    public final boolean selectable;
    public final boolean highlighted;
    public final boolean checked;
    public final xa.a_2 onSelect;
    public final xa.a_2 onDismiss;
    public final xa.a_2 onRetry;
    public final xa.a_2 onClose;
    public final int changed;
    public final int changed1;

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) p0;
        ((Integer) p1).intValue();
        // Only changed gets its lowest bit set before E, so for changed 8, E receives 9. changed1
        // passes through as is.
        LiveComponentsKt.ChatSizeSheet(this.sheetConfig, this.size, this.quality, this.selectable, this.highlighted, this.checked, this.onSelect, this.onDismiss, this.onRetry, this.onClose, composer, androidx.compose.runtime.b_2.E(this.changed | 1), this.changed1);
        return ka.g_2.a;
    }

    /**
     * Argument order must match ChatSizeSheet. Three booleans and then four callbacks of one type
     * sit together, so a swap among them compiles without error.
     */
    public VideoQualityContent(com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController bottomSheetController, ChatViewSize chatViewSize, VideoQualityOption videoQualityOption, boolean selectable, boolean highlighted, boolean checked, xa.a_2 onSelect, xa.a_2 onDismiss, xa.a_2 onRetry, xa.a_2 onClose, int changed, int changed1) {
        this.sheetConfig = bottomSheetController;
        this.size = chatViewSize;
        this.quality = videoQualityOption;
        this.selectable = selectable;
        this.highlighted = highlighted;
        this.checked = checked;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onClose = onClose;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
