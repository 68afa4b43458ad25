/*
 * Immutable set of five home-screen flags compared by value. equals, hashCode and toString also
 * account for a marketingBanner slot that has no field and is always null. The hash still reserves
 * a position for that slot, and the text prints it as null between marketingAgreeAd and
 * navigateToFavorite. A maintainer who adds a real banner field must update all three methods
 * together so they stay consistent.
 */
package com.mimeza.fromm.domain.fan.usecases.home;

public final class HomeState {
    public final boolean battery;
    public final boolean phoneNumAd;
    public final boolean marketingAgreeAd;
    public final boolean navigateToFavorite;
    public final boolean navigateToPhone;

    /**
     * marketingBanner is written as a literal null, so every instance prints marketingBanner=null
     * whatever its flags.
     */
    @Override public final String toString() { return "Result(battery=" + this.battery + ", phoneNumAd=" + this.phoneNumAd + ", marketingAgreeAd=" + this.marketingAgreeAd + ", marketingBanner=" + null + ", navigateToFavorite=" + this.navigateToFavorite + ", navigateToPhone=" + this.navigateToPhone + ")";
    }

    /**
     * Uses a 31-based polynomial over six slots in the order that toString lists them; this order
     * must be kept so equal values keep equal hashes.
     */
    public final int hashCode() {
        int result = Boolean.hashCode(this.battery);
        result = result * 31 + Boolean.hashCode(this.phoneNumAd);
        result = result * 31 + Boolean.hashCode(this.marketingAgreeAd);
        // marketingBanner is always null and contributes 0
        result = result * 31;
        result = result * 31 + Boolean.hashCode(this.navigateToFavorite);
        result = result * 31 + Boolean.hashCode(this.navigateToPhone);
        return result;
    }

    /**
     * Compares the five real flags in declaration order and returns false at the first difference;
     * the null banner slot has nothing to compare.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if  (!(other instanceof HomeState)) return false;
        else if (this.battery != ((HomeState) other).battery) return false;
        else if (this.phoneNumAd != ((HomeState) other).phoneNumAd) return false;
        else if (this.marketingAgreeAd != ((HomeState) other).marketingAgreeAd) return false;
        else if (this.navigateToFavorite != ((HomeState) other).navigateToFavorite) return false;
        else return this.navigateToPhone == ((HomeState) other).navigateToPhone;
    }

    /**
     * All five flags are positional booleans, so callers must pass them in exactly this order.
     */
    public HomeState(boolean battery, boolean phoneNumAd, boolean marketingAgreeAd, boolean navigateToFavorite, boolean navigateToPhone) {
        this.battery = battery;
        this.phoneNumAd = phoneNumAd;
        this.marketingAgreeAd = marketingAgreeAd;
        this.navigateToFavorite = navigateToFavorite;
        this.navigateToPhone = navigateToPhone;
    }
}
