/*
 * Reads and writes an AMF0 number as a big-endian double through DataInputStream and
 * DataOutputStream.
 */
package rtmp.amf

import com.pedro.rtmp.amf.v0.AmfType
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.InputStream

/** An AMF0 number: an 8-byte big-endian double. */
class AmfNumber(var value: Double = 0.0) : AmfValue() {
    /**
     * Always 8, the bytes that writeDouble emits; the type marker is counted by the caller, as
     * AmfArray.size adds 1 per item.
     */
    override fun size(): Int = 8

    override fun type(): AmfType = AmfType.NUMBER

    override fun read(stream: InputStream) {
        value = DataInputStream(stream).readDouble()
    }

    override fun write(stream: ByteArrayOutputStream) {
        DataOutputStream(stream).writeDouble(value)
    }

    override fun toString(): String = "AmfNumber value: $value"
}
