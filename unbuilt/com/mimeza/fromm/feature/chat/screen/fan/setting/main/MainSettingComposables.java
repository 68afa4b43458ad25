/*
 * Creates three shared wrappers once, when the class loads. Each is built from a lambda singleton,
 * a distinct int constant and false, and is reached only through these static fields.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main;

public abstract class MainSettingComposables {
    public static final androidx.compose.runtime.internal.a_2 titleComposable = new androidx.compose.runtime.internal.a_2(SettingTitleComposable.INSTANCE, -702119093, false);
    public static final androidx.compose.runtime.internal.a_2 contentComposable = new androidx.compose.runtime.internal.a_2(SettingTextButtonContent.primary, 1923655715, false);
    public static final androidx.compose.runtime.internal.a_2 footerComposable = new androidx.compose.runtime.internal.a_2(SettingTextButtonContent.secondary, 1022733132, false);
}
