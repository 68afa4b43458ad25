/*
 * Builds two static a_2 values at class load, each with its own fixed integer key. One wraps
 * IconContent.closeButtonIcon, and the other wraps the Function3 returned by
 * ProfileButtonContent.INSTANCE.getTEXT_BUTTON().
 */
package com.mimeza.fromm.feature.fan.profile.component;

import androidx.compose.runtime.internal.a_2;

public abstract class MixedLambdas {
    public static final a_2 closeButtonLambda;
    public static final a_2 textButtonLambda;

    static {
        IconContent closeButtonIcon = IconContent.closeButtonIcon;
        closeButtonLambda = new a_2(closeButtonIcon, 1335832507, false);
        kotlin.jvm.functions.Function3 textButtonLabel = ProfileButtonContent.INSTANCE.getTEXT_BUTTON();
        textButtonLambda = new a_2(textButtonLabel, 1970351387, false);
    }
}
