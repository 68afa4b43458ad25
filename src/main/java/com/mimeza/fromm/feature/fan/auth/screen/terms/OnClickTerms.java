/*
 * Terms screen action carrying which terms entry was clicked. Two actions are equal when their
 * termsType values are the same reference, and the hash is the termsType hash, so a null termsType
 * fails in hashCode.
 */
package com.mimeza.fromm.feature.fan.auth.screen.terms;

public final class OnClickTerms implements TermsAction {
    public final TermsType termsType;

    public OnClickTerms(TermsType termsType) {
        this.termsType = termsType;
    }

    public String toString() {
        return "OnClickTerms(termsType=" + this.termsType + ")";
    }

    public int hashCode() {
        return this.termsType.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnClickTerms)) {
            return false;
        }
        OnClickTerms onClickTerms = (OnClickTerms) other;
        return this.termsType == onClickTerms.termsType;
    }
}
