/*
 * Single-method contract that maps one MviIntent to another, so a lambda can implement it.
 */
package com.mimeza.fromm.core.architecture.mvi;

public interface MviTransform {
    MviIntent transform(MviIntent intent);
}
