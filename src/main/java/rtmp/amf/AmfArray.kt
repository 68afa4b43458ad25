package rtmp.amf

import com.pedro.rtmp.amf.v0.AmfType
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.InputStream

/** An AMF0 strict array: a 4-byte count, then each item with its type marker. */
class AmfArray(val items: MutableList<AmfValue> = mutableListOf()) : AmfValue() {
    override fun size(): Int = 4 + items.sumOf { it.size() + 1 }

    override fun type(): AmfType = AmfType.STRICT_ARRAY

    override fun read(stream: InputStream) {
        items.clear()
        repeat(DataInputStream(stream).readInt()) { items.add(readAmfValue(stream)) }
    }

    override fun write(stream: ByteArrayOutputStream) {
        DataOutputStream(stream).writeInt(items.size)
        items.forEach { it.writeType(stream); it.write(stream) }
    }

    override fun toString(): String = "AmfArray items: $items"
}

/** Reads one AMF0 value: its type marker, then the value of that type. */
fun readAmfValue(stream: InputStream): AmfValue {
    val marker = stream.read()
    val value = when (AmfType.entries.firstOrNull { it.a().toInt() == marker }) {
        AmfType.NUMBER -> AmfNumber()
        AmfType.STRING -> AmfString()
        AmfType.OBJECT -> AmfObject()
        AmfType.STRICT_ARRAY -> AmfArray()
        else -> throw java.io.IOException("Unimplemented AMF data type: $marker")
    }
    value.read(stream)
    return value
}
