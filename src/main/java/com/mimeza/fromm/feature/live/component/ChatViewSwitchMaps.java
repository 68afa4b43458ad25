/*
 * Builds a lookup table for VideoQualityOption once, at class load. Positions 0, 1 and 2 hold 1, 2
 * and 3, and any further positions stay 0.
 */
package com.mimeza.fromm.feature.live.component;

import com.mimeza.fromm.domain.live.models.VideoQualityOption;

public abstract class ChatViewSwitchMaps {
    public static final int[] $SwitchMap$com$mimeza$fromm$domain$live$models$VideoQualityOption;

    static {
        int[] qualityMap = new int[VideoQualityOption.values().length];
        // Each write sits in its own try block, so a NoSuchFieldError raised while touching an
        // enum constant skips only that entry and leaves it at 0.
        try {
            qualityMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            VideoQualityOption option = VideoQualityOption.LOW;
            qualityMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            VideoQualityOption option = VideoQualityOption.LOW;
            qualityMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mimeza$fromm$domain$live$models$VideoQualityOption = qualityMap;
        int[] sizeMap = new int[ChatViewSize.values().length];
        try {
            sizeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ChatViewSize size = ChatViewSize.SMALL;
            sizeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ChatViewSize size = ChatViewSize.SMALL;
            sizeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
