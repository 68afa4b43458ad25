/*
 * Renders one of two header composables when invoked with a Composer, passing the stored modifier
 * and both strings unchanged; kind 0 selects the top bar content, any other kind selects the phone
 * header text, and every call returns Unit.
 */
package app.compose.auth;

import app.topbar.TopBarContent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.s_2;

import app.lang.Unit;

import app.functions.Function2;

public final class PhoneAuthInvoker implements Function2 {
    public final int kind;
    public final String firstText;
    public final String secondText;
    public final s_2 modifier;

    public PhoneAuthInvoker(int changedFlags, int kind, s_2 modifier, String arg1, String arg2) {

        this.kind = kind;
        this.firstText = arg1;
        this.secondText = arg2;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // Kind is fixed at construction, so a given instance always renders the same branch; any
        // nonzero value lands in the header text case.
        switch(kind) {
            case 0:
                TopBarContent.render(b_2.E(385), composer, modifier, firstText, this.secondText);
                break;
            default:
                com.mimeza.fromm.feature.fan.auth.screen.phone.component.PhoneComponentsKt.HeaderText(b_2.E(1), composer, modifier, firstText, this.secondText);
                break;
        }
        return Unit.INSTANCE;
    }
}
