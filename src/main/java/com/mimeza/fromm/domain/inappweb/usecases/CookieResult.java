/*
 * Result wrapping a raw ArrayList of cookies, with equality, hash and text taken from the list.
 */
package com.mimeza.fromm.domain.inappweb.usecases;

import java.util.ArrayList;

public final class CookieResult {
    public final ArrayList cookies;

    //region Equals, hashCode, and toString
    @Override
    public final boolean equals(Object other) {
        // List equality is ordered and element-wise, so the same cookies in another order do not
        // match.
        if (this == other) return true;
        else if ( !(other instanceof CookieResult)) return false;
        else return this.cookies.equals(((CookieResult) other).cookies);
    }
    
    @Override
    public final int hashCode() {
        return this.cookies.hashCode();
    }
    
    @Override
    public final String toString() {
        return "Result(cookie=" + this.cookies + ")";
    }

    /**
     * The raw list is stored as given, with no copy and no null check; a null list would make
     * equals and hashCode throw.
     */
    public CookieResult(ArrayList cookies) {
        this.cookies = cookies;
    }
}
