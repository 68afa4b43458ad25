/*
 * Immutable pair of payment-availability flags compared by value; both flags take part in equality
 * and hashing, and toString labels the value Result.
 */
package com.mimeza.fromm.domain.fan.usecases.emoticon;

public final class EmoticonPaymentStatus {
    public final boolean frommPayAvailable;
    public final boolean autoRenewalAvailable;
    
    //region Equals, hashCode, and toString
    @Override
    public final boolean equals(Object other) {
        // Identity is checked first, then null, then type; the flags are compared in declaration
        // order and the method stops at the first mismatch.
        if (this == other) return true;
        else if ( other == null) return false;
        else if ( other instanceof EmoticonPaymentStatus) {
            if (this.frommPayAvailable != ((EmoticonPaymentStatus) other).frommPayAvailable) {
                return false;
            } else {
                return this.autoRenewalAvailable == ((EmoticonPaymentStatus) other).autoRenewalAvailable;
            }
        } else {
            return false;
        }
    }
    
    @Override
    public final int hashCode() {
        // Combines the two flag hashes as h1*31+h2; for example, (true, false) gives 1231*31+1237
        // = 39398.
        int result =Boolean.hashCode(this.frommPayAvailable);
        result = result * 31 + Boolean.hashCode(this.autoRenewalAvailable);
        
        return result;
    }
    
    @Override
    public final String toString() {
        return "Result(frommPayAvailable=" + this.frommPayAvailable + ", autoRenewalAvailable=" + this.autoRenewalAvailable + ")";
    }

    /**
     * The argument order is frommPayAvailable, then autoRenewalAvailable; swapping them yields a
     * different, unequal value.
     */
    public EmoticonPaymentStatus(boolean frommPayAvailable, boolean autoRenewalAvailable) {
        this.frommPayAvailable = frommPayAvailable;
        this.autoRenewalAvailable = autoRenewalAvailable;
    }
}
