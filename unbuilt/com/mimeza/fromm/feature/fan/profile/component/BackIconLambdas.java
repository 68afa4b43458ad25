/*
 * Builds one static a_2 at class load, wrapping IconContent.backIcon with a fixed integer key and
 * false.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import androidx.compose.runtime.internal.a_2;

public abstract class BackIconLambdas {
    public static final a_2 lambda;

    static {
        IconContent backIcon = IconContent.backIcon;
        lambda = new a_2(backIcon, -2064502092, false);
    }
}
