/*
 * Terms screen event carrying the isMarketingAgree flag; equality and hash depend only on that
 * flag, with the hash from Boolean.hashCode, so two events with the same value compare equal and
 * hash alike.
 */
package com.mimeza.fromm.feature.fan.auth.screen.terms;

public final class ToEmail implements TermsEvent {
    public final boolean isMarketingAgree;

    public ToEmail(boolean isMarketingAgree) {
        this.isMarketingAgree = isMarketingAgree;
    }

    public String toString() {
        return "ToEmail(isMarketingAgree=" + this.isMarketingAgree + ")";
    }

    public int hashCode() {
        return Boolean.hashCode(this.isMarketingAgree);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToEmail)) {
            return false;
        }
        ToEmail toEmail = (ToEmail) other;
        return this.isMarketingAgree == toEmail.isMarketingAgree;
    }
}
