/*
 * Translation action that carries a single enabled flag. Two instances are equal exactly when
 * their flags match, and hashCode and toString come from that flag alone. For example, new
 * OnClickToggle(true) equals any other OnClickToggle(true).
 */
package com.mimeza.fromm.feature.chat.screen.common.translation;

public final class OnClickToggle implements TranslationAction {
    public final boolean enabled;

    public OnClickToggle(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnClickToggle)) {
            return false;
        }
        return this.enabled == ((OnClickToggle) obj).enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        return "OnClickToggle(enabled=" + this.enabled + ")";
    }
}
