/*
 * Compose callback that draws one of two bars using the modifier and the back and crop click
 * handlers captured at construction. Kind 0 calls ImageUploadScreenKt.BottomActionBar, and any
 * other kind calls SideSheetOffsets.TicketListItem. Both receive the same arguments, and the
 * second invoke argument is not read.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui3.SideSheetOffsets;

public final class UploadImageBarLambda implements Function2 {
    public final int changed;
    public final int kind;
    public final Modifier modifier;
    public final Function0<Unit> onBackClick;
    public final Function0<Unit> onCropClick;

    public UploadImageBarLambda(Modifier modifier, Function0<Unit> onBackClick, Function0<Unit> onCropClick, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.onBackClick = onBackClick;
        this.onCropClick = onCropClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerRef, Object flags) {
        int kind = this.kind;
        Composer composer = (Composer) composerRef;
        switch (kind) {
            case 0:
                // changed | 1 forces bit 0 on before b_2.E is applied, so 6 becomes 7.
                ImageUploadScreenKt.BottomActionBar(b_2.E(this.changed | 1), composer, this.modifier, this.onBackClick, this.onCropClick);
                return Unit.INSTANCE;
            // Every kind other than 0, including negatives, ends up here.
            default:
                SideSheetOffsets.TicketListItem(b_2.E(this.changed | 1), composer, this.modifier, this.onBackClick, this.onCropClick);
                return Unit.INSTANCE;
        }
    }
}
