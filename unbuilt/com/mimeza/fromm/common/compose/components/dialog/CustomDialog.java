package com.mimeza.fromm.common.compose.components.dialog;

/**
 * Two instances are equal exactly when their dialog values are equal, and hashCode uses only
 * dialog, so the two stay consistent.
 */
public final class CustomDialog extends DialogState {
    public final androidx.compose.runtime.internal.a_2 dialog;

    public CustomDialog(androidx.compose.runtime.internal.a_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final int hashCode() {
        return this.dialog.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CustomDialog) && this.dialog.equals(((CustomDialog) obj).dialog);
        }
        return true;
    }

    @Override
    public final String toString() {
        return "CustomDialog(dialog=" + this.dialog + ")";
    }
}
