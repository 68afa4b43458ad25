package com.google.crypto.tink.shaded.protobuf

/**
 * States for a UTF-8 sequence cut off at the end of the input: -1 when the bytes seen can never
 * start a valid sequence, else the bytes seen packed low to high.
 */
internal object IncompleteUtf8State {
    fun of(byte1: Int, byte2: Int): Int = if (byte1 > -12 || byte2 > -65) -1 else byte1 xor (byte2 shl 8)

    fun of(byte1: Int, byte2: Int, byte3: Int): Int =
        if (byte1 > -12 || byte2 > -65 || byte3 > -65) -1 else byte1 xor (byte2 shl 8) xor (byte3 shl 16)

    /** The lead is the byte before index; limit - index bytes follow it. */
    fun of(bytes: ByteArray, index: Int, limit: Int): Int =
        Utf8Processor.unsafeIncompleteState(index.toLong(), bytes, bytes[index - 1].toInt(), limit - index)
}
