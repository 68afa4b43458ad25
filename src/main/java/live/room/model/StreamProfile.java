package live.room.model;

/**
 * Equality covers the four stored fields; the derived height takes no part in it.
 */
public final class StreamProfile {
    public final int width;
    public final int fps;
    public final int keyFrameInterval;
    public final int bitrate;

    public StreamProfile(int width, int fps, int keyFrameInterval, int bitrate) {
        this.width = width;
        this.fps = fps;
        this.keyFrameInterval = keyFrameInterval;
        this.bitrate = bitrate;
    }

    /**
     * Height is derived, not stored: width times 16 / 9, rounded, so 720 gives 1280 and 1080 gives
     * 1920.
     */
    public final int getHeight() {
        return Math.round((float) width * 16.0f / 9.0f);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        StreamProfile that = (StreamProfile) other;
        return width == that.width && fps == that.fps && keyFrameInterval == that.keyFrameInterval && bitrate == that.bitrate;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(width);
        result = 31 * result + Integer.hashCode(fps);
        result = 31 * result + Integer.hashCode(keyFrameInterval);
        result = 31 * result + Integer.hashCode(bitrate);
        return result;
    }

    @Override
    public String toString() {
        // The width is printed under the label resolution.
        return "StreamProfile(resolution=" + width + ", fps=" + fps + ", keyFrameInterval=" + keyFrameInterval + ", bitrate=" + bitrate + ")";
    }
}
