/*
 * Renders an emoticon message body through EmoticonItemImageKt.EmoticonItemImage, passing the
 * emoticon's image and thumbnail strings and two callbacks. kind picks one of two branches in
 * invoke: 0 or anything else. The branches run the same steps and differ only in the int keys
 * given to X and the int tags given to EmoticonAnswerAction and SetFlagAction. The click callback
 * is an EmoticonAnswerAction over the emoticon and onClick, rebuilt when i or g reports true. The
 * flag callback is a SetFlagAction over stateHolder, built once and then reused.
 */
package com.mimeza.fromm.feature.chat.component.message;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.runtime.Q_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.i_2;
import androidx.compose.runtime.j;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.p_2;
import androidx.compose.ui.s_2;
import com.mimeza.fromm.feature.chat.component.emoticon.EmoticonItemImageKt;
import app.chat.message.EmoticonItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmoticonMessageLambda implements Function2 {

    /**
     * kind selects the branch in invoke: 0 takes the first, and every other value takes the
     * second.
     */
    public final int kind;

    public final EmoticonItem emoticon;

    public final Function0 onClick;

    public final Z_2 stateHolder;

    public EmoticonMessageLambda(EmoticonItem emoticon, Function0<Unit> onClick, Z_2 stateHolder, int kind) {
        this.kind = kind;
        this.emoticon = emoticon;
        this.onClick = onClick;
        this.stateHolder = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                j composer = (j) composerArg;
                n_2 composerImpl;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (n_2) composer).B()) {
                    composerImpl.R();
                } else {
                    // Reached when the low two bits of changedArg differ from 2 (for example 3 & 3
                    // = 3, or 0) or when B() returns false. A value such as 6, where 6 & 3 = 2,
                    // consults B() instead.
                    EmoticonItem emoticonItem = emoticon;
                    String image = emoticonItem.image;
                    String thumbnail = emoticonItem.thumbnail;
                    s_2 imageModifier = V_2.j(p_2.b, 140);
                    n_2 currentComposer = (n_2) composer;
                    currentComposer.X(-962005342);
                    boolean emoticonChanged = currentComposer.i(emoticonItem);
                    Function0 clickCallback = onClick;
                    // The non-short-circuit | makes both i(emoticonItem) and g(clickCallback) run
                    // on every pass, even when the first already returned true.
                    boolean invalid = emoticonChanged | currentComposer.g(clickCallback);
                    Object clickAction = currentComposer.L();
                    Q_2 empty = i_2.a;
                    // A new EmoticonAnswerAction is built if either check returned true or L()
                    // returned the i_2.a marker; otherwise the object from L() is cast and reused.
                    if (invalid || clickAction == empty) {
                        clickAction = new EmoticonAnswerAction(emoticonItem, clickCallback, 2);
                        currentComposer.i0(clickAction);
                    }
                    Function0 onEmoticonClick = (Function0) clickAction;
                    currentComposer.p(false);
                    currentComposer.X(-962002799);
                    Object flagAction = currentComposer.L();
                    // Unlike the click action, this one has no change checks. It is built only
                    // when L() returns i_2.a, so a SetFlagAction stored earlier is reused even if
                    // stateHolder has since changed.
                    if (flagAction == empty) {
                        flagAction = new SetFlagAction(stateHolder, 13);
                        currentComposer.i0(flagAction);
                    }
                    Function0 onFlag = (Function0) flagAction;
                    currentComposer.p(false);
                    // The literal ints 1573248 and 24 are passed through unchanged, and false and
                    // null fill the two parameters between imageModifier and the click callback.
                    EmoticonItemImageKt.EmoticonItemImage(image, thumbnail, imageModifier, false, null, onEmoticonClick, onFlag, currentComposer, 1573248, 24);
                }
                return Unit.INSTANCE;
            }
            default: {
                j composer = (j) composerArg;
                n_2 composerImpl;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (n_2) composer).B()) {
                    composerImpl.R();
                } else {
                    EmoticonItem emoticonItem = emoticon;
                    String image = emoticonItem.image;
                    String thumbnail = emoticonItem.thumbnail;
                    s_2 imageModifier = V_2.j(p_2.b, 140);
                    n_2 currentComposer = (n_2) composer;
                    currentComposer.X(-992962948);
                    boolean emoticonChanged = currentComposer.i(emoticonItem);
                    Function0 clickCallback = onClick;
                    boolean invalid = emoticonChanged | currentComposer.g(clickCallback);
                    Object clickAction = currentComposer.L();
                    Q_2 empty = i_2.a;
                    if (invalid || clickAction == empty) {
                        clickAction = new EmoticonAnswerAction(emoticonItem, clickCallback, 3);
                        currentComposer.i0(clickAction);
                    }
                    Function0 onEmoticonClick = (Function0) clickAction;
                    currentComposer.p(false);
                    currentComposer.X(-992960533);
                    Object flagAction = currentComposer.L();
                    if (flagAction == empty) {
                        flagAction = new SetFlagAction(stateHolder, 16);
                        currentComposer.i0(flagAction);
                    }
                    Function0 onFlag = (Function0) flagAction;
                    currentComposer.p(false);
                    EmoticonItemImageKt.EmoticonItemImage(image, thumbnail, imageModifier, false, null, onEmoticonClick, onFlag, currentComposer, 1573248, 24);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
