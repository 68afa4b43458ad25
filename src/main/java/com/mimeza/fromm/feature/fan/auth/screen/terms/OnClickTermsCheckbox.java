/*
 * Terms screen action for one entry's checkbox, identified by termsType. Equality compares
 * termsType by reference and the hash delegates to termsType.hashCode, so a null termsType throws
 * there; it never equals an OnClickTerms with the same type.
 */
package com.mimeza.fromm.feature.fan.auth.screen.terms;

public final class OnClickTermsCheckbox implements TermsAction {
    public final TermsType termsType;

    public OnClickTermsCheckbox(TermsType termsType) {
        this.termsType = termsType;
    }

    public String toString() {
        return "OnClickTermsCheckbox(termsType=" + this.termsType + ")";
    }

    public int hashCode() {
        return this.termsType.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnClickTermsCheckbox)) {
            return false;
        }
        OnClickTermsCheckbox onClickTermsCheckbox = (OnClickTermsCheckbox) other;
        return this.termsType == onClickTermsCheckbox.termsType;
    }
}
