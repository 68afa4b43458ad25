package com.mimeza.fromm.feature.live.component;

import androidx.compose.material3.b0_2;

public final class ChatSheetContent implements xa.n_2 {
    public final int kind;
    public final b0_2 sheetState;
    public final xa.a_2 onDismiss;
    public final xa.a_2 content;

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) p0;
        ((Integer) p1).intValue();
        // Any kind value renders ModalSheet with the same stored sheetState, onDismiss and
        // content.
        switch (this.kind) {
            case 0: {
                LiveComponentsKt.ModalSheet(this.sheetState, this.onDismiss, this.content, composer, androidx.compose.runtime.b_2.E(1));
                return ka.g_2.a;
            }

            default: {
                LiveComponentsKt.ModalSheet(this.sheetState, this.onDismiss, this.content, composer, androidx.compose.runtime.b_2.E(1));
                return ka.g_2.a;
            }
        }
    }

    /**
     * The int i is ignored. kind comes last and is stored as passed.
     */
    public ChatSheetContent(b0_2 sheetState, xa.a_2 onDismiss, xa.a_2 content, int i, int kind) {
        this.kind = kind;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.content = content;
    }
}
