/*
 * Membership state for a fan that holds two flags; two instances with the same flags are equal and
 * hash alike.
 */
package com.mimeza.fromm.feature.inappweb.browser;

public final class FanMembership extends MembershipState {
    public final boolean isMembershipUser;
    public final boolean hasMembership;

    public FanMembership(boolean isMembershipUser, boolean hasMembership) {
        this.isMembershipUser = isMembershipUser;
        this.hasMembership = hasMembership;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FanMembership)) {
            return false;
        }
        FanMembership fanMembership = (FanMembership) other;
        return this.isMembershipUser == fanMembership.isMembershipUser && this.hasMembership == fanMembership.hasMembership;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(isMembershipUser) + hash(hasMembership). Boolean.hashCode gives 1231
        // for true and 1237 for false, so (true, false) hashes to 31 * 1231 + 1237 = 39398.
        return Boolean.hashCode(this.hasMembership) + (Boolean.hashCode(this.isMembershipUser) * 31);
    }

    @Override
    public final String toString() {
        // The label is Fan, not the class name, for example Fan(isMembershipUser=true,
        // hasMembership=false).
        return "Fan(isMembershipUser=" + this.isMembershipUser + ", hasMembership=" + this.hasMembership + ")";
    }
}
