/*
 * Builds a lookup table that has one int slot for each MediaKind constant.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider;

import com.mimeza.fromm.core.platform.media.MediaKind;

public abstract class MediaKindSwitchMap {
    public static final int[] $SwitchMap$com$mimeza$fromm$core$platform$media$MediaKind;

    static {
        // All slots start at 0, and only index 1 is set to 1, so looking up any other index yields
        // 0.
        int[] mapping = new int[MediaKind.values().length];
        // If the IMAGE constant is absent at run time, reading it throws NoSuchFieldError; the
        // catch then leaves the whole table at 0.
        try {
            MediaKind mediaKind = MediaKind.IMAGE;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$mimeza$fromm$core$platform$media$MediaKind = mapping;
    }
}
