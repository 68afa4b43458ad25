/*
 * Immutable MainSettingAction holding one boolean and compared by that value, so two instances
 * built with the same flag are interchangeable.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main;

public final class OnToggleInAppVideoPlayer implements MainSettingAction {
    public final boolean enabled;

    public OnToggleInAppVideoPlayer(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof OnToggleInAppVideoPlayer) {
                // Equal only when both hold the same enabled value.
                if (this.enabled == ((OnToggleInAppVideoPlayer) o).enabled) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so equal objects hash alike.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "OnToggleInAppVideoPlayer(enabled=" + this.enabled + ")";
    }
}
