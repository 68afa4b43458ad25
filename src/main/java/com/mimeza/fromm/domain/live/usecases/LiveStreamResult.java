/*
 * Result wrapping a coroutine Flow of LiveEvent values, whose equality, hash and text are all
 * delegated to that flow object.
 */
package com.mimeza.fromm.domain.live.usecases;

public final class LiveStreamResult {
    /**
     * This holds the flow itself, not collected events, so comparing two results never reads or
     * starts the stream.
     */
    public final kotlinx.coroutines.flow.Flow<com.mimeza.fromm.feature.live.utils.LiveEvent> liveStream;

    // region Equals, hashCode, and toString
    @Override
    public final boolean equals(Object other) {
        // Two results match only when the flow's own equals says so; other types and null return
        // false.
        if (this != other) {
            if (other instanceof LiveStreamResult) {
                LiveStreamResult _other = (LiveStreamResult)other;
                if (this.liveStream.equals(_other.liveStream)) {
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
        return this.liveStream.hashCode();
    }

    @Override
    public final String toString() {
        return "Result(liveStream=" + this.liveStream + ")";
    }
    //endregion

    public LiveStreamResult(kotlinx.coroutines.flow.Flow<com.mimeza.fromm.feature.live.utils.LiveEvent> liveStream) {
        this.liveStream = liveStream;
    }
}
