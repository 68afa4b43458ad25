/*
 * Result wrapping a raw, untyped coroutine Flow, with equality, hash and text delegated to that
 * flow object.
 */
package com.mimeza.fromm.domain.live.usecases;

public final class ManageStreamResult {
    /**
     * The raw type means nothing limits the element type; collectors must know what this flow
     * emits.
     */
    public final kotlinx.coroutines.flow.Flow manageStream;

    // region Equals, hashCode, and toString
    @Override
    public final boolean equals(Object other) {
        // The result depends only on the flow's own equals; null and other types return false.
        if (this != other) {
            if (other instanceof ManageStreamResult) {
                ManageStreamResult _other = (ManageStreamResult)other;
                if (this.manageStream.equals(_other.manageStream)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.manageStream.hashCode();
    }

    @Override
    public final String toString() {
        return "Result(manageStream=" + this.manageStream + ")";
    }
    //endregion

    public ManageStreamResult(kotlinx.coroutines.flow.Flow manageStream) {
        this.manageStream = manageStream;
    }
}
