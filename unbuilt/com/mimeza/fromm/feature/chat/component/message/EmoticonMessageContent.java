/*
 * Draws one of two contents with a composer, chosen by the constructor that built the object. Kind
 * 0 shows an EmoticonImage from the item's image and thumbnail. It has an answer action from
 * EmoticonAnswerAction and a second action from SetFlagAction, both kept across calls in the
 * composer's slots. Kind 1 calls material3 f_2.b with a border, a shape and SettingDialogContent
 * as content. The Object-typed fields hold different types per kind, so invoke casts them by kind.
 */
package com.mimeza.fromm.feature.chat.component.message;

import com.mimeza.fromm.feature.chat.component.emoticon.EmoticonViews;
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.SettingDialogContent;

import app.chat.message.EmoticonItem;

import xa.a_2;
import xa.n_2;

public final class EmoticonMessageContent implements n_2 {

    public final int kind;
    public final String title;
    public final a_2 onClick;
    /**
     * Holds the EmoticonItem for kind 0 and the k value for kind 1; invoke casts it accordingly,
     * so a mismatch throws ClassCastException.
     */
    public final Object onSelect;
    /**
     * Holds the Z_2 given to the kind 0 constructor, or the a_2 given to the kind 1 constructor.
     */
    public final Object scope;

    public EmoticonMessageContent(EmoticonItem item, String title, a_2 onClick, androidx.compose.runtime.Z_2 scope) {
        this.kind = 0;
        this.onSelect = item;
        this.title = title;
        this.onClick = onClick;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                androidx.compose.runtime.j composerRef = (androidx.compose.runtime.j) o;
                int intValue = ((Number) o1).intValue();
                EmoticonItem item = (EmoticonItem) this.onSelect;
                // Skips all drawing and returns early when the low two bits of the flags are 2 and
                // composer.B() is true, for example with flags 2.
                if ((intValue & 3) == 2) {
                    androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) composerRef;
                    if (composer.B()) {
                        composer.R();
                        return ka.g_2.a;
                    }
                }
                String image = item.image;
                String thumbnail = item.thumbnail;
                androidx.compose.ui.s_2 modifier = androidx.compose.foundation.layout.V_2.j(androidx.compose.ui.p_2.b, 140);
                androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) composerRef;
                composer.X(29911091);
                // A single | rather than || makes both composer.i(item) and composer.g(onClick)
                // run on every pass, so neither call is dropped when the first reports true.
                boolean changed = composer.i(item) | composer.g(this.onClick);
                Object o2 = composer.L();
                androidx.compose.runtime.Q_2 empty = androidx.compose.runtime.i_2.a;
                // The answer action is rebuilt and stored with i0 when either check reported true,
                // or when the slot read by L() still holds i_2.a; otherwise the stored instance is
                // reused.
                if (changed || o2 == empty) {
                    o2 = new EmoticonAnswerAction(item, this.onClick, 0);
                    composer.i0(o2);
                }
                a_2 onAnswer = (a_2) o2;
                composer.p(false);
                composer.X(29913944);
                androidx.compose.runtime.Z_2 scope = (androidx.compose.runtime.Z_2) this.scope;
                Object o3 = composer.L();
                // Unlike the answer action, this one is created only when the slot holds i_2.a, so
                // a different scope passed later does not replace it.
                if (o3 == empty) {
                    o3 = new SetFlagAction(scope, 6);
                    composer.i0(o3);
                }
                a_2 onFlag = (a_2) o3;
                composer.p(false);
                // onAnswer calls onClick only for items whose isAnimated is false, because
                // EmoticonAnswerAction checks that flag first.
                EmoticonViews.EmoticonImage(image, thumbnail, modifier, false, this.title, onAnswer, onFlag, composer, 1573248, 8);
                break;
            default:
                androidx.compose.runtime.j composerRef2 = (androidx.compose.runtime.j) o;
                if ((((Number) o1).intValue() & 3) == 2) {
                    androidx.compose.runtime.n_2 composer2 = (androidx.compose.runtime.n_2) composerRef2;
                    if (composer2.B()) {
                        composer2.R();
                        return ka.g_2.a;
                    }
                }
                // Kind 1 uses the flags only for the skip test, and hands title, onSelect, onClick
                // and the a_2 stored in scope to SettingDialogContent.
                androidx.compose.ui.s_2 modifier2 = androidx.compose.foundation.layout.V_2.m(androidx.compose.foundation.layout.V_2.o(androidx.compose.ui.p_2.b), 280);
                androidx.compose.material3.h_2 border = androidx.compose.material3.f_2.m(4);
                z.d_2 shape = z.e_2.a(12);
                xa.k onSelect = (xa.k) this.onSelect;
                a_2 scope2 = (a_2) this.scope;
                String title = this.title;
                a_2 onClick = this.onClick;
                androidx.compose.material3.f_2.b(modifier2, shape, null, border, null, androidx.compose.runtime.internal.g_2.d(1049831578, new SettingDialogContent(title, onSelect, onClick, scope2), composerRef2), composerRef2, 196614, 20);
                break;
        }
        return ka.g_2.a;
    }

    /**
     * Sets kind 1; onSelect stores the k value and scope stores an a_2, matching the casts in
     * invoke's default branch.
     */
    public EmoticonMessageContent(String title, xa.k onSelect, a_2 onClick, a_2 scope) {
        this.kind = 1;
        this.title = title;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.scope = scope;
    }
}
