/*
 * Stores up to six arguments, a changed-flags int and a kind. On invoke it casts them back and
 * calls one of four composables: kind 0 goes to ClearableTextField, 1 to TrailingActionRow, 2 to
 * DraggableImageRow, and any other to CameraPreview. The generic constructor takes kind as its
 * last parameter, while the two typed constructors fix kind at 2 and 1. Every branch passes
 * b_2.E(changed | 1), so 4 becomes 5 and 5 stays 5.
 */
package com.mimeza.fromm.common.compose.components.textfield;

import androidx.compose.runtime.j;
import androidx.compose.ui.s_2;
import com.mimeza.fromm.feature.fan.profile.component.ProfileComponents;
import com.mimeza.fromm.feature.inappweb.component.InAppWebComposables;
import com.mimeza.fromm.feature.live.component.LiveComponentsKt;
import com.mimeza.fromm.feature.live.utils.LiveMessage;
import friends.ArtiSummary;
import java.util.List;
import live.room.model.MediaOption;
import live.room.model.StreamProfile;

public final class TextFieldMultiContent implements xa.n_2 {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final xa.a_2 onClick;
    public final ka.b_2 fifthArg;
    public final int changed;
    public final int kind;

    /**
     * i4 becomes changed and i8 becomes kind. Each slot must hold the type its branch casts to, or
     * invoke throws ClassCastException.
     */
    public TextFieldMultiContent(Object obj, Object obj2, Object obj3, Object obj4, xa.a_2 function0, ka.b_2 function, int i4, int i8) {
        this.kind = i8;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
        this.onClick = function0;
        this.fifthArg = function;
        this.changed = i4;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        j composer = (j) obj;
        switch (this.kind) {
            case 0:
                ((Integer) num).intValue();
                // fifthArg is declared as ka.b_2, but each branch casts it to what its callee
                // takes: xa.n_2 for kinds 0 and 2, and xa.a_2 for kinds 1 and 3.
                TextFieldComponents.ClearableTextField((String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, (TextFieldInput) this.fourthArg, this.onClick, (xa.n_2) this.fifthArg, composer, androidx.compose.runtime.b_2.E(this.changed | 1));
                return ka.g_2.a;
            case 1:
                ((Integer) num).getClass();
                ProfileComponents.TrailingActionRow((s_2) this.firstArg, (ArtiSummary) this.secondArg, this.onClick, (xa.a_2) this.thirdArg, (xa.a_2) this.fourthArg, (xa.a_2) this.fifthArg, composer, androidx.compose.runtime.b_2.E(this.changed | 1));
                return ka.g_2.a;
            case 2:
                ((Integer) num).getClass();
                // fourthArg is passed after fifthArg because the list constructor stores its sixth
                // parameter in fourthArg and its fifth in fifthArg. That way the callee receives
                // the constructor's own order.
                InAppWebComposables.DraggableImageRow((List) this.firstArg, (xa.k) this.secondArg, (xa.k) this.thirdArg, this.onClick, (xa.n_2) this.fifthArg, (xa.a_2) this.fourthArg, composer, androidx.compose.runtime.b_2.E(this.changed | 1));
                return ka.g_2.a;
            default:
                ((Integer) num).getClass();
                LiveComponentsKt.CameraPreview((LiveMessage) this.firstArg, (StreamProfile) this.secondArg, (s_2) this.thirdArg, (MediaOption) this.fourthArg, this.onClick, (xa.a_2) this.fifthArg, composer, androidx.compose.runtime.b_2.E(this.changed | 1));
                return ka.g_2.a;
        }
    }

    public TextFieldMultiContent(List list, xa.k function1, xa.k function12, xa.a_2 function0, xa.n_2 function2, xa.a_2 function02, int i4) {
        this.kind = 2;
        this.firstArg = list;
        this.secondArg = function1;
        this.thirdArg = function12;
        this.onClick = function0;
        this.fifthArg = function2;
        this.fourthArg = function02;
        this.changed = i4;
    }

    /**
     * Fixes kind at 1. The arguments fill firstArg, secondArg, onClick, thirdArg, fourthArg and
     * fifthArg, which is the order the kind 1 branch passes them on.
     */
    public TextFieldMultiContent(s_2 modifier, ArtiSummary artiSummary, xa.a_2 function0, xa.a_2 function02, xa.a_2 function03, xa.a_2 function04, int i4) {
        this.kind = 1;
        this.firstArg = modifier;
        this.secondArg = artiSummary;
        this.onClick = function0;
        this.thirdArg = function02;
        this.fourthArg = function03;
        this.fifthArg = function04;
        this.changed = i4;
    }
}
