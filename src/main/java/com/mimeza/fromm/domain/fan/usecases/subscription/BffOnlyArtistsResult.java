/*
 * Result wrapping a list of Arti values, with equality and hashing delegated to that list.
 */
package com.mimeza.fromm.domain.fan.usecases.subscription;

import java.util.ArrayList;

import friends.Arti;

public final class BffOnlyArtistsResult {
    public final ArrayList<Arti> bffOnlyArtists;

    @Override
    public final boolean equals(Object other) {
        // ArrayList.equals compares element by element in order, so the same artists in a
        // different order are not equal.
        if ( this == other) return true;
        else if ( !(other instanceof BffOnlyArtistsResult)) return false;
        else return this.bffOnlyArtists.equals(((BffOnlyArtistsResult) other).bffOnlyArtists);
    }

    @Override
    public final int hashCode() {
        // A null list would make this method and equals throw NullPointerException, because the
        // constructor does not check its argument.
        return this.bffOnlyArtists.hashCode();
    }

    @Override public final String toString() {
        return "Result(bffOnlyArtis=" + this.bffOnlyArtists + ")";
    }

    /**
     * The given list reference is stored as passed, so later changes to that list change this
     * result's equality and hash.
     */
    public BffOnlyArtistsResult(ArrayList<Arti> bffOnlyArtists) {
        this.bffOnlyArtists = bffOnlyArtists;
    }
}
