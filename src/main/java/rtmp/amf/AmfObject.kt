/*
 * Encodes and decodes an AMF0 object as an insertion-ordered map of string keys to AMF values,
 * alongside a running byte count. The count adds each key's length prefix and UTF-8 bytes, one
 * type-marker byte plus the payload for each value, and 3 bytes for the closing marker, which is
 * exactly what write emits. For example, one number under key "a" gives 3 + 9 + 3 = 15. read
 * clears the map and rebuilds both the map and the count from a stream. The put and add methods
 * keep the count in step.
 */
package rtmp.amf

import com.pedro.rtmp.amf.v0.AmfType
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.InputStream

open class AmfObject(
    val properties: LinkedHashMap<AmfString, AmfValue>,
) : AmfValue() {

    var size = 0

    init {
        properties.entries.forEach { (key, value) ->
            size += key.size()
            // The +1 is the value's type marker, which write emits through writeType.
            size += value.size() + 1
        }
        // These 3 bytes are the end marker: an empty key length of 0, 0 followed by the object-end
        // type.
        size += 3
    }

    final override fun size(): Int = size

    override fun type(): AmfType = AmfType.OBJECT

    override fun read(stream: InputStream) {
        properties.clear()
        size = 0
        val endMarker = byteArrayOf(0, 0, AmfType.OBJECT_END.a())
        var isEndMarker = false
        // mark and reset need a stream that supports marking, so any other stream is wrapped.
        val bufferedStream = if (stream.markSupported()) stream else BufferedInputStream(stream)
        while (!isEndMarker) {
            // look ahead for the end marker and rewind when a key follows instead
            bufferedStream.mark(3)
            val buffer = ByteArray(3)
            // This throws EOFException if the stream ends before the end marker.
            DataInputStream(bufferedStream).readFully(buffer)
            isEndMarker = buffer.contentEquals(endMarker)
            if (isEndMarker) {
                size += 3
            } else {
                // Rewinds to the start of the key's 2-byte length, so the key is read whole.
                bufferedStream.reset()
                val key = AmfString()
                key.read(bufferedStream)
                size += key.size()
                val value = readAmfValue(bufferedStream)
                size += value.size() + 1
                properties[key] = value
            }
        }
    }

    override fun write(stream: ByteArrayOutputStream) {
        properties.entries.forEach { (key, value) ->
            key.write(stream)
            value.writeType(stream)
            value.write(stream)
        }
        stream.write(byteArrayOf(0, 0, AmfType.OBJECT_END.a()))
    }

    /**
     * Returns the first key whose text matches, in insertion order, or null when none does.
     */
    fun findProperty(key: String): AmfValue? {
        properties.entries.forEach { (k, v) ->
            if (k.value == key) {
                return v
            }
        }
        return null
    }

    fun addArray(array: AmfArray) {
        val key = AmfString("fourCcList")
        properties[key] = array
        size += key.size()
        size += array.size() + 1
    }

    open fun putNumber(key: String, value: Double) {
        val keyObj = AmfString(key)
        val amfNumber = AmfNumber(value)
        properties[keyObj] = amfNumber
        size += keyObj.size()
        // type marker plus 8-byte number
        size += 9
    }

    open fun putString(key: String, value: String) {
        val keyObj = AmfString(key)
        val amfStrObj = AmfString(value)
        properties[keyObj] = amfStrObj
        size += keyObj.size()
        size += amfStrObj.size() + 1
    }

    constructor() : this(LinkedHashMap())

    override fun toString(): String = "AmfObject properties: $properties"
}
