/*
 * Holds the arguments of one ChatSizeSheet call and makes that call when invoked as a two-argument
 * function. The constructor stores a bottom sheet controller, a ChatViewSize, a
 * VideoQualityOption, three flags, four no-argument callbacks and two masks. invoke casts its
 * first argument to a Composer and requires the second to be a non-null Integer, whose value it
 * ignores. It then forwards everything in field order. There is no switch, so every instance makes
 * the same call.
 */
package com.mimeza.fromm.feature.live.component;

import com.mimeza.fromm.domain.live.models.VideoQualityOption;

public final class VideoQualityContent implements kotlin.jvm.functions.Function2 {
    /**
     * Filled from the constructor's bottomSheetController argument and passed first to
     * ChatSizeSheet.
     */
    public final com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController sheetConfig;
    public final ChatViewSize size;
    public final VideoQualityOption quality;
    public final boolean selectable;
    public final boolean highlighted;
    public final boolean checked;
    /**
     * The callbacks are forwarded in the order onSelect, onDismiss, onRetry, onClose, and the call
     * binds them by position, not by name.
     */
    public final kotlin.jvm.functions.Function0 onSelect;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function0 onClose;
    public final int changed;
    public final int changed1;

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).intValue();
        // Only changed gets its lowest bit set before updateChangedFlags, so for changed 8, it receives 9. changed1
        // passes through as is.
        LiveComponentsKt.ChatSizeSheet(this.sheetConfig, this.size, this.quality, this.selectable, this.highlighted, this.checked, this.onSelect, this.onDismiss, this.onRetry, this.onClose, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Each argument fills the field in the matching position; changed and changed1 are the last
     * two.
     */
    public VideoQualityContent(com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController bottomSheetController, ChatViewSize chatViewSize, VideoQualityOption videoQualityOption, boolean selectable, boolean highlighted, boolean checked, kotlin.jvm.functions.Function0 onSelect, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function0 onClose, int changed, int changed1) {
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
