/*
 * Defers one of two composable calls that use a stored string. The three-argument constructor sets
 * kind 0, and invoke then routes to ProfileComponents.drawBioSection; the two-argument constructor
 * sets kind 1, and invoke routes to ChatComposables.renderAvatar.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import androidx.compose.runtime.Composer;
import app.chat.ui3.ChatComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final String text;
    public final int flags;
    public final int kind;

    public LabelContent(String text, int unused, int flags) {
        this.kind = 0;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0: {
                ((Number) obj2).intValue();
                // The bio path computes its mask from the constant 1 and passes the stored flags
                // as a separate argument. The avatar path instead ORs 1 into the stored flags; for
                // example, flags 6 gives E(7).
                int changed = androidx.compose.runtime.b_2.E(1);
                ProfileComponents.drawBioSection(this.text, composer, changed, this.flags);
                break;
            }
            default: {
                ((Number) obj2).intValue();
                int changed = androidx.compose.runtime.b_2.E(this.flags | 1);
                ChatComposables.renderAvatar(this.text, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public LabelContent(String text, int flags) {
        this.kind = 1;
        this.text = text;
        this.flags = flags;
    }
}
