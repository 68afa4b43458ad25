/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.mimeza.fromm.common.compose.components.dialog;

public abstract class DialogState {
}
