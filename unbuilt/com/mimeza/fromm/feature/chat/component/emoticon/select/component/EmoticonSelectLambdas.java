/*
 * Holds a single static a_2, created at class load from EmoticonSectionLabel.INSTANCE with a fixed
 * integer key and false.
 */
package com.mimeza.fromm.feature.chat.component.emoticon.select.component;

public abstract class EmoticonSelectLambdas {

    public static final androidx.compose.runtime.internal.a_2 content =
            new androidx.compose.runtime.internal.a_2(EmoticonSectionLabel.INSTANCE, -793379333, false);
}
