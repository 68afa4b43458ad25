/*
 * Backs two composables with one two-argument function. The three-argument constructor sets
 * variant 0, which renders ComposeScreens.VersionRow. The four-argument constructor sets variant
 * 1, which renders MediaBoxItemsKt.MediaBoxItem. Both paths pass the two strings in the same order
 * and return ka.g_2.a.
 */
package com.mimeza.fromm.feature.fan.settings.screen.version;

import com.mimeza.fromm.feature.mediabox.component.MediaBoxItemsKt;
import app.compose.util.ComposeScreens;

public final class VersionTextContent implements xa.n_2 {
    // 0: version row, otherwise media box item
    public final int variant;
    public final String firstText;
    public final String secondText;
    /**
     * Its use depends on the variant: for the version row it is folded into the changed bits, and
     * for the media box item it is a plain argument.
     */
    public final int style;

    public VersionTextContent(int style, int changed, String firstText, String secondText) {
        this.variant = 1;
        this.firstText = firstText;
        this.secondText = secondText;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj;
        Integer integer = (Integer) obj2;
        switch (variant) {
            case 0:
                {
                    integer.intValue();
                    // ORs in the low bit before calling b_2.E, so style 0 becomes 1 and style 6
                    // becomes 7.
                    int changedFlags = androidx.compose.runtime.b_2.E(this.style | 1);
                    ComposeScreens.VersionRow(this.firstText, this.secondText, composer, changedFlags);
                    break;
                }
            default:
                {
                    integer.getClass();
                    int changedFlags = androidx.compose.runtime.b_2.E(1);
                    MediaBoxItemsKt.MediaBoxItem(this.firstText, this.secondText, this.style, composer, changedFlags);
                    break;
                }
        }
        return ka.g_2.a;
    }

    public VersionTextContent(String firstText, String secondText, int style) {
        this.variant = 0;
        this.firstText = firstText;
        this.secondText = secondText;
        this.style = style;
    }
}
