/*
 * Value type for one row of the terms list, with equals, hashCode and toString all built from
 * termsType, isRequired and isChecked.
 */
package com.mimeza.fromm.feature.fan.auth.screen.terms;


/**
 * Immutable entry of the terms list. Toggling goes through withChecked, which keeps termsType and
 * isRequired and replaces only isChecked.
 */
public final class TermsItem {
    public final TermsType termsType;
    public final boolean isChecked;
    public final boolean isRequired;

    /**
     * Argument order is termsType, isRequired, isChecked, which differs from the field declaration
     * order; swapping the two booleans still compiles.
     */
    public TermsItem(TermsType termsType, boolean isRequired, boolean isChecked) {
        this.termsType = termsType;
        this.isRequired = isRequired;
        this.isChecked = isChecked;
    }

    public TermsItem withChecked(boolean isChecked) {
        return new TermsItem(this.termsType, this.isRequired, isChecked);
    }

    public String toString() {
        StringBuilder append = new StringBuilder("Terms(termsType=").append(this.termsType).append(", isRequired=").append(this.isRequired).append(", isChecked=");
        return append.append(this.isChecked).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Worked value: with a termsType hash of h, isRequired true and isChecked false, the
        // result is (h*31 + 1231)*31 + 1237, since Boolean.hashCode gives 1231 for true and 1237
        // for false.
        int hash = (this.termsType.hashCode() * 31 + Boolean.hashCode(this.isRequired)) * 31;
        return Boolean.hashCode(this.isChecked) + hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TermsItem)) {
            return false;
        }
        TermsItem termsItem = (TermsItem) other;
        return this.termsType == termsItem.termsType && this.isRequired == termsItem.isRequired && this.isChecked == termsItem.isChecked;
    }
}
