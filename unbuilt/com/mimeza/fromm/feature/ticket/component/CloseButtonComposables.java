/*
 * Holds one shared ComposableLambda, built once at class load from CloseButtonLambda.INSTANCE with
 * a fixed key and tracking off.
 */
package com.mimeza.fromm.feature.ticket.component;


public abstract class CloseButtonComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda closeButtonLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(763303574, false, CloseButtonLambda.INSTANCE);
}
