/*
 * Restartable composable lambda used by two screens. Kind 0 re-invokes the verification code
 * header and kind 1 re-invokes the media box content. Each constructor stores its arguments in
 * generic fields and sets the kind. invoke casts those fields back to the types that constructor
 * stored, then calls the matching composable with the composer it receives and updated changed
 * flags. A field's meaning therefore depends on which constructor built the instance.
 */
package com.mimeza.fromm.feature.fan.auth.screen.verifyemail.component;

import app.chat.ui3.ChatComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s_2;
import androidx.compose.ui.text.input.x_2;

import com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxTab;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VerifyEmailContentLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final Object content;
    public final Object item;
    public final Object label;
    public final Object modifier;
    public final Object mode;
    public final Function onClick;
    public final Function onNavigate;
    public final Function0 onAction;

    /**
     * Kind 0 constructor: the text value goes into modifier and the second string into label, the
     * slots invoke case 0 reads them back from.
     */
    public VerifyEmailContentLambda(Object obj, String str, x_2 textRange, String str2, VerificationCodeMode mode, Function0 function0, Function0 function02, Function2 function2, int changed) {
        this.kind = 0;
        this.content = obj;
        this.item = str;
        this.modifier = textRange;
        this.label = str2;
        this.mode = mode;
        this.onAction = function0;
        this.onClick = function02;
        this.onNavigate = function2;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // Bit 0 is set on the stored flags before they pass through b_2.E, for example 6
                // becomes 7.
                int updatedChanged = androidx.compose.runtime.b_2.E(this.changed | 1);
                Function2 function2 = (Function2) this.onNavigate;
                Function0 function0 = (Function0) this.onClick;
                VerificationCodeMode mode = (VerificationCodeMode) this.mode;
                String str = (String) this.label;
                x_2 textRange = (x_2) this.modifier;
                String str2 = (String) this.item;
                // Arguments are passed in the constructor's order: content, first string, text
                // value, second string, mode, then onAction, onClick and onNavigate.
                VerificationCodeComposablesKt.VerificationCodeHeader(this.content, str2, textRange, str, mode, this.onAction, function0, function2, (Composer) obj, updatedChanged);
                return Unit.INSTANCE;
            // Any kind other than 0 is treated as the media box case, which only the second
            // constructor sets up.
            default:
                ((Integer) obj2).getClass();
                int mediaBoxChanged = androidx.compose.runtime.b_2.E(this.changed | 1);
                Function1 function1 = (Function1) this.onNavigate;
                Function1 function12 = (Function1) this.onClick;
                Function1 function13 = (Function1) this.mode;
                s_2 modifier = (s_2) this.modifier;
                androidx.paging.compose.b_2 moreItems = (androidx.paging.compose.b_2) this.label;
                androidx.paging.compose.b_2 recentItems = (androidx.paging.compose.b_2) this.item;
                MediaBoxTab content = (MediaBoxTab) this.content;
                // The paged list stored in item is passed before the one stored in label, matching
                // the order the constructor received them.
                ChatComposables.renderMediaBoxContent(content, recentItems, moreItems, modifier, this.onAction, function13, function12, function1, (Composer) obj, mediaBoxChanged);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1 constructor: the three Function1 callbacks are stored in mode, onClick and onNavigate
     * in that order, and invoke reads them back from the same slots.
     */
    public VerifyEmailContentLambda(MediaBoxTab mediaBoxTab, androidx.paging.compose.b_2 pagedItems, androidx.paging.compose.b_2 pagedItems2, s_2 modifier, Function0 function0, Function1 function1, Function1 function12, Function1 function13, int i2) {
        this.kind = 1;
        this.content = mediaBoxTab;
        this.item = pagedItems;
        this.label = pagedItems2;
        this.modifier = modifier;
        this.onAction = function0;
        this.mode = function1;
        this.onClick = function12;
        this.onNavigate = function13;
        this.changed = i2;
    }
}
