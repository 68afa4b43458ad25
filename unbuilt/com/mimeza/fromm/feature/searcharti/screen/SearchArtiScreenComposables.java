/*
 * Holds one static lambda wrapping SearchArtiBackIconContent, built directly as a
 * ComposableLambdaImpl with a fixed key.
 */
package com.mimeza.fromm.feature.searcharti.screen;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SearchArtiScreenComposables {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(SearchArtiBackIconContent.INSTANCE, 1632995666, false);

}
