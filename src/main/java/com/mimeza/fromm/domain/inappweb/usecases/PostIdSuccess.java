/*
 * Immutable success result that carries one long post id and compares by that id.
 */
package com.mimeza.fromm.domain.inappweb.usecases;

public final class PostIdSuccess implements InAppWebResult {
    public final long postId;

    //region Equals, hashCode, and toString
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if ( !(other instanceof PostIdSuccess)) return false;
        else return this.postId == ((PostIdSuccess) other).postId;
    }
    
    @Override
    public final int hashCode() {
        // Long.hashCode folds the high 32 bits into the low 32 bits, so a small id such as 42
        // hashes to 42.
        return Long.hashCode(this.postId);
    }
    
    @Override
    public final String toString() {
        return "Success(postId=" + this.postId + ")";
    }

    public PostIdSuccess(long postId) {
        this.postId = postId;
    }
}
