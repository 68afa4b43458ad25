/*
 * Launch-screen intent carrying two selector-visibility flags. Equality, hash and text form all
 * use both flags, so two instances with the same flags compare equal and hash alike.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch;

public final class OnBackPressed implements ProfileLaunchIntent {

    public final boolean isProfileSelectorShowing;

    public final boolean isBackgroundSelectorShowing;

    public OnBackPressed(
            final boolean isProfileSelectorShowing,
            final boolean isBackgroundSelectorShowing
    ) {
        this.isProfileSelectorShowing = isProfileSelectorShowing;
        this.isBackgroundSelectorShowing = isBackgroundSelectorShowing;
    }

    @Override
    public String toString() {
        return "OnBackPressed(isProfileSelectorShowing="
                + this.isProfileSelectorShowing
                + ", isBackgroundSelectorShowing="
                + this.isBackgroundSelectorShowing
                + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // Any object that is not an OnBackPressed, null included, is unequal.
        if (!(o instanceof OnBackPressed))
            return false;

        OnBackPressed other = (OnBackPressed) o;

        if (this.isProfileSelectorShowing != other.isProfileSelectorShowing)
            return false;

        return this.isBackgroundSelectorShowing == other.isBackgroundSelectorShowing;
    }

    @Override
    public int hashCode() {
        // Example: (true, false) gives 1231 * 31 + 1237 = 39398, since Boolean.hashCode is 1231
        // for true and 1237 for false.
        int result = Boolean.hashCode(this.isProfileSelectorShowing);
        result = (result * 31) + Boolean.hashCode(this.isBackgroundSelectorShowing);
        return result;
    }
}
