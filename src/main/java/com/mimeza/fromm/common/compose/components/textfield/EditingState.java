/*
 * A singleton TextFieldInput with no fields that prints as "Editing". Any two EditingState objects
 * are equal and share one constant hash code.
 */
package com.mimeza.fromm.common.compose.components.textfield;

public final class EditingState extends TextFieldInput {
    public static final EditingState INSTANCE = new EditingState();

    @Override
    public final int hashCode() {
        return -579967326;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof EditingState;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "Editing";
    }
}
