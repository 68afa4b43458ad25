/*
 * Carries the ScreenMode picked on the screen-mode screen as a ScreenModeAction, with equality,
 * hash and text built from that one field.
 */
package com.mimeza.fromm.feature.fan.settings.screen.screenmode;

import com.mimeza.fromm.core.model.apptheme.ScreenMode;

public final class OnScreenModeSelected implements ScreenModeAction {
    public final ScreenMode screenMode;

    public OnScreenModeSelected(ScreenMode screenMode) {
        this.screenMode = screenMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnScreenModeSelected)) {
            return false;
        }
        // Uses reference identity, so two actions are equal only when they hold the same
        // ScreenMode instance.
        return this.screenMode == ((OnScreenModeSelected) obj).screenMode;
    }

    @Override
    public final int hashCode() {
        // Delegates to the held mode's hash, so equal actions always share a hash.
        return this.screenMode.hashCode();
    }

    @Override
    public final String toString() {
        return "OnScreenModeSelected(screenMode=" + this.screenMode + ")";
    }
}
