/*
 * Terms screen action for the check-all control, carrying the boolean isAllChecked. Equality and
 * hash depend only on that flag, so all actions with the same value compare equal; the hash is
 * Boolean.hashCode, 1231 for true and 1237 for false.
 */
package com.mimeza.fromm.feature.fan.auth.screen.terms;

public final class OnClickTermsCheckAll implements TermsAction {
    public final boolean isAllChecked;

    public OnClickTermsCheckAll(boolean isAllChecked) {
        this.isAllChecked = isAllChecked;
    }

    public String toString() {
        return "OnClickTermsCheckAll(isAllChecked=" + this.isAllChecked + ")";
    }

    public int hashCode() {
        return Boolean.hashCode(this.isAllChecked);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnClickTermsCheckAll)) {
            return false;
        }
        OnClickTermsCheckAll onClickTermsCheckAll = (OnClickTermsCheckAll) other;
        return this.isAllChecked == onClickTermsCheckAll.isAllChecked;
    }
}
