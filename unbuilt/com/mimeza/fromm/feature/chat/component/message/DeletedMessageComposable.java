/*
 * Creates one a_2 at class load from MessagePreviewLambda.deletedPreview, with a fixed int key and
 * false.
 */
package com.mimeza.fromm.feature.chat.component.message;

import androidx.compose.runtime.internal.a_2;

public abstract class DeletedMessageComposable {
    public static final a_2 previewDeleted;

    static {
        MessagePreviewLambda content = MessagePreviewLambda.deletedPreview;
        previewDeleted = new a_2(content, -662245960, false);
    }
}
