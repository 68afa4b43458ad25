/*
 * Builds one static a_2 at class load, wrapping IconContent.backArrowIcon with a fixed integer key
 * and the flag false.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import androidx.compose.runtime.internal.a_2;

public abstract class BackArrowLambdas {
    public static final a_2 lambda;

    static {
        IconContent backArrowIcon = IconContent.backArrowIcon;
        lambda = new a_2(backArrowIcon, 1899797279, false);
    }
}
