/*
 * Zero-argument callback the verify-email screen uses for two actions, chosen by kind. Each action
 * builds an intent from the stored direction and email, hands it to the stored callback, and
 * returns Unit. Kind 0 sends a code-change intent, and any other kind requests a resend.
 */
package com.mimeza.fromm.feature.fan.auth.screen.verifyemail.component;

import androidx.compose.ui.text.input.x_2;

import com.mimeza.fromm.domain.fan.repositories.AuthRepository$VerifyCodeType;
import com.mimeza.fromm.feature.fan.auth.route.Direction;
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.OnClickResendButton;
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.OnCodeChanged;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VerifyEmailActionCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Direction direction;
    public final String email;

    public VerifyEmailActionCallback(Function1 function1, Direction direction, String str, int i2) {
        this.kind = i2;
        this.callback = function1;
        this.direction = direction;
        this.email = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 sends OnCodeChanged carrying a text value built from fixed arguments,
                // together with the stored direction and email.
                x_2 textRange = new x_2(7, 0L, null);
                this.callback.invoke(new OnCodeChanged(this.direction, textRange, this.email));
                return Unit.INSTANCE;
            // Any kind other than 0 takes this resend path.
            default:
                int ordinal = this.direction.ordinal();
                // Maps the direction's ordinal to a code type: ordinal 0 gives SIGN_IN, 1 gives
                // SIGN_UP, and any other ordinal, such as 2, falls through to RESET_PWD.
                // Reordering the Direction constants would change this mapping.
                AuthRepository$VerifyCodeType verifyCodeType = ordinal != 0 ? ordinal != 1 ? AuthRepository$VerifyCodeType.RESET_PWD : AuthRepository$VerifyCodeType.SIGN_UP : AuthRepository$VerifyCodeType.SIGN_IN;
                String str = this.email;
                this.callback.invoke(new OnClickResendButton(verifyCodeType, str));
                return Unit.INSTANCE;
        }
    }
}
