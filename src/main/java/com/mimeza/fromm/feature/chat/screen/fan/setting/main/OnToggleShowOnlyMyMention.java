/*
 * Immutable MainSettingAction wrapping one boolean, with value-based equals, hashCode and
 * toString.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main;

public final class OnToggleShowOnlyMyMention implements MainSettingAction {
    public final boolean enabled;

    public OnToggleShowOnlyMyMention(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof OnToggleShowOnlyMyMention) {
                // true equals true and false equals false. Mixed values or other types are
                // unequal.
                if (this.enabled == ((OnToggleShowOnlyMyMention) o).enabled) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is derived from enabled alone, keeping it consistent with equals.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "OnToggleShowOnlyMyMention(enabled=" + this.enabled + ")";
    }
}
