/*
 * Immutable single-boolean result whose equality, hash and text depend only on isAgreed.
 */
package com.mimeza.fromm.domain.fan.usecases.subscription;

public final class AgreementResult {
    public final boolean isAgreed;

    public final boolean equals(Object other) {
        // instanceof is false for null, so a null argument returns false without a separate check.
        if (this == other) return true;
        else if (!(other instanceof AgreementResult)) return false;
        else return this.isAgreed == ((AgreementResult) other).isAgreed;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isAgreed);
    }

    @Override public final String toString() {return "Result(isAgreed=" + this.isAgreed + ")";
    }

    public AgreementResult(boolean isAgreed) {
        this.isAgreed = isAgreed;
    }
}
