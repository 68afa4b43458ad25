/*
 * Holds an AMF3 object's members keyed by Amf3String, reports the OBJECT type tag, and finds
 * members by a plain string key.
 */
package app.amf3

import com.pedro.rtmp.amf.v3.Amf3Type
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.HashMap

open class Amf3ObjectValue(
    val objectsByName: HashMap<Amf3String, Amf3Value>
) : Amf3Value() {
    override fun getSize(): Int {
        TODO("Not yet implemented")
    }

    override fun getType(): Amf3Type {
        return Amf3Type.OBJECT
    }

    override fun readValue(stream: InputStream) {
        TODO("Not yet implemented")
    }

    override fun writeValue(stream: ByteArrayOutputStream) {
        TODO("Not yet implemented")
    }

    /**
     * Scans the entries in order, comparing each key's value with key; returns null when nothing
     * matches, including on an empty map.
     */
    fun getByKey(key: String): Amf3Value? {
        return objectsByName.entries.firstOrNull { it.key.value == key }?.value
    }
}
