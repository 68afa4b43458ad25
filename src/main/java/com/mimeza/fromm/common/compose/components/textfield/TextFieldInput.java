/*
 * An empty abstract base type that EditingState extends as a singleton.
 */
package com.mimeza.fromm.common.compose.components.textfield;

public abstract class TextFieldInput {
}
