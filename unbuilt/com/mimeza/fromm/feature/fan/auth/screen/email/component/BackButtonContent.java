/*
 * Stateless composable content that passes a drawable resource, the content description "back", a
 * modifier from V_2.j with 24, and the icon tint from the theme's AppColors to x_2.a.
 * ComposableLambdaHolder wraps its INSTANCE.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email.component;

import app.ui.helpers.m_2;

import palette.AppColors;

import app.typography.ThemeLocals;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.material3.x_2;
import androidx.compose.ui.p_2;

import xa.n_2;

public final class BackButtonContent implements n_2 {
    public static final BackButtonContent INSTANCE = new BackButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj;
        // When the low two bits of the second argument equal 2 and B() returns true, R() is called
        // and nothing is drawn. Every other input draws.
        if ((((Number) obj2).intValue() & 3) == 2) {
            androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
            if (composerImpl.B()) {
                composerImpl.R();
                return ka.g_2.a;
            }
        }
        // The colors come from k(ThemeLocals.LocalColors) cast to AppColors, so a value of any
        // other type there fails the cast.
        x_2.a(m_2.v(2131231044, 0, composer), "back", V_2.j(p_2.b, 24), ((AppColors) ((androidx.compose.runtime.n_2) composer).k(ThemeLocals.LocalColors)).getIconTint(), composer, 432, 0);
        return ka.g_2.a;
    }
}
