/*
 * Holds an AMF0 string, encoded as a 2-byte big-endian length followed by its UTF-8 bytes. size is
 * the full encoded length, so "abc" gives 5.
 */
package rtmp.amf

import com.pedro.rtmp.amf.v0.AmfType
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.InputStream

class AmfString(var value: String) : AmfValue() {

    var size = 0

    init {
        // Counts bytes rather than characters, so "é" gives 2 + 2 = 4.
        size = value.toByteArray(Charsets.UTF_8).size + 2
    }

    override fun size(): Int = size

    override fun type(): AmfType = AmfType.STRING

    override fun read(stream: InputStream) {
        // The prefix is unsigned, from 0 to 65535.
        size = DataInputStream(stream).readUnsignedShort()
        val stringBuff = ByteArray(size)
        size += 2
        DataInputStream(stream).readFully(stringBuff)
        value = String(stringBuff, Charsets.UTF_8)
    }

    override fun write(stream: ByteArrayOutputStream) {
        val strLength = size - 2
        // High byte first, so a length of 300 is written as 1 then 44.
        stream.write(strLength ushr 8 and 0xFF)
        stream.write(strLength and 0xFF)
        val data = value.toByteArray(Charsets.UTF_8)
        stream.write(data)
    }

    /**
     * An empty string still encodes as two zero length bytes, which makes size 2.
     */
    constructor() : this("")

    override fun toString(): String = "AmfString value: $value"
}
