/*
 * Immutable set of three media flags (camera on, mic on, front-facing camera) with value equality,
 * a 31-based combined hashCode, and a copy helper that builds a changed instance from an existing
 * one.
 */
package live.room.model;

public final class MediaOption {
    public final boolean cameraOn;
    public final boolean micOn;
    public final boolean facingFront;

    public MediaOption(boolean cameraOn, boolean micOn, boolean facingFront) {
        this.cameraOn = cameraOn;
        this.micOn = micOn;
        this.facingFront = facingFront;
    }

    // Mirrors Kotlin's generated `copy` function
    // Java has no default arguments, so each set bit in the mask keeps the current value of that field
    public static MediaOption copy(MediaOption self, boolean cameraOn, boolean micOn, boolean facingFront, int specialFields) {
        // Example: copy(self, true, false, true, 2) takes cameraOn and facingFront from the
        // arguments but keeps self.micOn, since only bit 2 is set. Mask 0 ignores self entirely,
        // and mask 7 returns a copy equal to self.
        return new MediaOption(
                (specialFields & 1) == 0 ? cameraOn : self.cameraOn,
                (specialFields & 2) == 0 ? micOn : self.micOn,
                (specialFields & 4) == 0 ? facingFront : self.facingFront
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        MediaOption that = (MediaOption) other;
        return cameraOn == that.cameraOn && micOn == that.micOn && facingFront == that.facingFront;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(cameraOn);
        result = 31 * result + Boolean.hashCode(micOn);
        result = 31 * result + Boolean.hashCode(facingFront);
        return result;
    }

    @Override
    public String toString() {
        return "MediaOption(isCameraOn=" + cameraOn + ", isMicOn=" + micOn + ", facingFront=" + facingFront + ")";
    }
}
