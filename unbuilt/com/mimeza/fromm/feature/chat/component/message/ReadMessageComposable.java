/*
 * Creates one a_2 at class load from MessagePreviewLambda.readPreview, with a fixed int key and
 * false, and exposes it as previewRead.
 */
package com.mimeza.fromm.feature.chat.component.message;

import androidx.compose.runtime.internal.a_2;

public abstract class ReadMessageComposable {
    public static final a_2 previewRead;

    static {
        MessagePreviewLambda content = MessagePreviewLambda.readPreview;
        previewRead = new a_2(content, -1437898734, false);
    }
}
