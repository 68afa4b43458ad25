package com.mimeza.fromm.feature.mediabox.screen.box;

import androidx.compose.runtime.internal.a_2;

/**
 * Each instance is wrapped once with its own fixed integer key, and all callers share the same
 * three objects.
 */
public abstract class BoxComposables {
    public static final a_2 placeholderLambda = new a_2(PlaceholderContentLambda.placeholderInstance, 1748494302, false);
    public static final a_2 errorLambda = new a_2(PlaceholderContentLambda.errorInstance, 711563002, false);
    public static final a_2 emptyLambda = new a_2(PlaceholderContentLambda.emptyInstance, 501231985, false);
}
