package app.image.decode;

import androidx.media3.common.util.ParsableBitArray;

import android.graphics.Rect;

import java.util.Arrays;

/**
 * Fills a flat ARGB pixel array from nibble-coded runs that index a four-entry palette.
 */
public final class PaletteDecoder {
    public final int[] palette = new int[4];
    public int lastColorIndex = -1;
    public int lastRowIndex = -1;
    public boolean interlaced;
    public Rect clip;
    public int[] pixels;
    public int currentX;
    public int currentY;
    public boolean transparent;

    // Scales a 4-bit alpha (0..15) to 8 bits and puts it above the RGB part
    public static int withAlpha(int rgb, int alpha) {
        // Example: an alpha of 15 gives 15 * 0x11 = 0xFF, and an alpha of 8 gives 0x88.
        return (rgb & 0xFFFFFF) | ((alpha * 0x11) << 24);
    }

    /**
     * An index out of range falls back to entry 0. An empty array throws.
     */
    public static int safeGet(int index, int[] colors) {
        if (index >= 0 && index < colors.length) return colors[index];
        return colors[0];
    }

    public final void decodeRows(ParsableBitArray reader,
            boolean firstPass,
            Rect clip,
            int[] pixels) {

        int width = clip.width();
        int height = clip.height();

        // Each pass fills every second row, starting at row 0 or row 1
        int row = !firstPass ? 1 : 0;
        // Start of the current row in the flat array, which is row * width.
        int pixelIndex = row * width;

        while (true) {
            int rowX = 0;
            while (true) {
                // Read a run code four bits at a time: the low two bits are the
                // color index, the rest the run length (0 means up to line end)
                int limit = 1;
                int colorCode = 0;
                int colorIndex;
                int runLength;
                while (true) {
                    // `limit` goes 1, 4, 16, 64, 256, and nibbles are read until the code reaches
                    // it. Example: a single nibble 0x9 gives color 1 and a run of 2. Nibbles 0, 0,
                    // 0, 2 give color 2 and run to line end.
                    if (colorCode >= limit || limit > 64) {
                        colorIndex = colorCode & 3;
                        runLength = colorCode < 4 ? width : colorCode >> 2;
                        break;
                    }
                    // With fewer than four bits left, the data has ended and decoding stops.
                    if (reader.bitsLeft() < 4) {
                        return;
                    }
                    colorCode = (colorCode << 4) | reader.readBits(4);
                    limit <<= 2;
                }

                // Clipping keeps a run inside the current row, so a run-to-line-end of `width`
                // fills only what remains.
                int actualRun = Math.min(runLength, width - rowX);

                if (actualRun > 0) {
                    int endIndex = pixelIndex + actualRun;
                    Arrays.fill(pixels, pixelIndex, endIndex, palette[colorIndex]);
                    rowX += actualRun;
                    pixelIndex = endIndex;
                }

                // End of line: skip the other pass's row and realign to a byte
                if (rowX >= width) {
                    row += 2;
                    if (row >= height) {
                        return;
                    }
                    pixelIndex = row * width;
                    reader.byteAlign();
                    break;
                }
            }
        }
    }
}
