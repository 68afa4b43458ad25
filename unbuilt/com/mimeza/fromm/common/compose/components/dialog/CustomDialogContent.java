/*
 * Holds seven dialog values and, when invoked with a composer and an int of flags, either skips or
 * builds the dialog. The build path makes a modifier, a cardStyle and a cornerShape. It hands them
 * to f_2.b with a VerifyEmailLambda that carries the stored values in constructor order.
 */
package com.mimeza.fromm.common.compose.components.dialog;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.runtime.j;
import androidx.compose.ui.p_2;
import androidx.compose.ui.s_2;
import xa.a_2;
import xa.n_2;

public final class CustomDialogContent implements n_2 {
    public final String $actionLabel;
    public final a_2 $onConfirm;
    public final a_2 $onDismiss;
    public final androidx.compose.ui.text.g_2 $textStyle;
    public final String $title;
    public final String $message;
    public final String $subtitle;

    /**
     * Parameters map by position: str is title, str2 subtitle, str3 actionLabel, str4 message,
     * function0 onDismiss and function02 onConfirm.
     */
    public CustomDialogContent(String str, androidx.compose.ui.text.g_2 textStyle, String str2, String str3, a_2 function0, a_2 function02, String str4) {
        this.$title = str;
        this.$textStyle = textStyle;
        this.$subtitle = str2;
        this.$actionLabel = str3;
        this.$onDismiss = function0;
        this.$onConfirm = function02;
        this.$message = str4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j composer = (j) obj;
        androidx.compose.runtime.n_2 composerImpl;
        // Skips only when the low two bits equal 2 and B() returns true. Flags 2 gives 2 & 3 = 2,
        // so B() decides, while flags 3 gives 3 and always builds. composerImpl is assigned only
        // after the first test finds 2.
        if ((((Number) obj2).intValue() & 3) != 2 || !(composerImpl = (androidx.compose.runtime.n_2) composer).B()) {
            s_2 modifier = V_2.m(V_2.o(p_2.b), 280);
            androidx.compose.material3.h_2 cardStyle = androidx.compose.material3.f_2.m(4);
            z.d_2 cornerShape = z.e_2.a(12);
            androidx.compose.material3.f_2.b(modifier, cornerShape, null, cardStyle, null, androidx.compose.runtime.internal.g_2.d(-1653920090, new VerifyEmailLambda(this.$title, this.$textStyle, this.$subtitle, this.$actionLabel, this.$onDismiss, this.$onConfirm, this.$message), composer), composer, 196614, 20);
            return ka.g_2.a;
        }
        // On the skip path, R() is the only call, and nothing is built.
        composerImpl.R();
        return ka.g_2.a;
    }
}
