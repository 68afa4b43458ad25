/*
 * Stored call that replays ChatComponentsKt.StatusPanel on the composer passed to invoke, using
 * the captured modifier, state, and image, file and cancel callbacks. Either kind value leads to
 * the same StatusPanel call with the same arguments.
 */
package com.mimeza.fromm.feature.chat.component;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.j;
import androidx.compose.ui.s_2;

public final class AttachmentBarContent implements xa.n_2 {
    public final int kind;
    public final int $$changed;
    public final s_2 $modifier;
    public final xa.a_2 $onCancelClick;
    public final xa.a_2 $onFileClick;
    public final xa.a_2 $onImageClick;
    public final ChatComponentsKt $state;

    public AttachmentBarContent(s_2 modifier, ChatComponentsKt state, xa.a_2 onImageClick, xa.a_2 onFileClick, xa.a_2 onCancelClick, int changed, int kind) {
        this.kind = kind;
        this.$modifier = modifier;
        this.$state = state;
        this.$onImageClick = onImageClick;
        this.$onFileClick = onFileClick;
        this.$onCancelClick = onCancelClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                j composerRef = (j) obj;
                ((Number) obj2).intValue();
                // The second invoke argument is read and ignored; instead, the stored $$changed
                // with its low bit set is passed through b_2.E.
                ChatComponentsKt.StatusPanel(this.$modifier, this.$state, this.$onImageClick, this.$onFileClick, this.$onCancelClick, composerRef, b_2.E(this.$$changed | 1));
                break;
            default:
                j composerRef2 = (j) obj;
                ((Number) obj2).intValue();
                ChatComponentsKt.StatusPanel(this.$modifier, this.$state, this.$onImageClick, this.$onFileClick, this.$onCancelClick, composerRef2, b_2.E(this.$$changed | 1));
                break;
        }
        // The return value is the fixed ka.g_2.a, whichever kind runs.
        return ka.g_2.a;
    }
}
