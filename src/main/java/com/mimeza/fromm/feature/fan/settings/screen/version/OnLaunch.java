/*
 * Version-screen action holding the latest version string; equality, hashing and text all depend
 * on that string alone.
 */
package com.mimeza.fromm.feature.fan.settings.screen.version;

public final class OnLaunch implements VersionAction {

    // currentVersion is a compile-time constant, only the latest version is stored
    public final String latestVersion;

    public OnLaunch(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OnLaunch) {
                OnLaunch onLaunch = (OnLaunch) obj;
                // Uses String equality, so two OnLaunch objects built separately from "2.0" are
                // equal.
                if (this.latestVersion.equals(onLaunch.latestVersion)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Offsets the string hash by a fixed constant, so equal versions still share a hash.
        return this.latestVersion.hashCode() + 1446845764;
    }

    @Override
    public final String toString() {
        // The currentVersion part is fixed text; only latestVersion changes the output.
        return "OnLaunch(currentVersion=1.2.5, latestVersion=" + this.latestVersion + ")";
    }
}
