/*
 * Builds one static a_2 at class load, wrapping IconContent.exportIcon with a fixed integer key
 * and false.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import androidx.compose.runtime.internal.a_2;

public abstract class ExportIconLambdas {
    public static final a_2 lambda;

    static {
        IconContent exportIcon = IconContent.exportIcon;
        lambda = new a_2(exportIcon, -1976363551, false);
    }
}
