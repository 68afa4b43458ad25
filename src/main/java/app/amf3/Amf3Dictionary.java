/*
 * Models the AMF3 dictionary type as an object value whose entries sit in a map keyed by
 * Amf3String. getType answers Amf3Type.DICTIONARY so that code dispatching on type can tell it
 * apart from other object values.
 */
package app.amf3;

import com.pedro.rtmp.amf.v3.Amf3Type;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;

import kotlin.NotImplementedError;

public final class Amf3Dictionary extends Amf3ObjectValue {
    @Override // app.amf3.Amf3Value, app.amf3.Amf3ObjectValue
    public int getSize() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override // app.amf3.Amf3Value, app.amf3.Amf3ObjectValue
    public Amf3Type getType() {
        return Amf3Type.DICTIONARY;
    }

    @Override // app.amf3.Amf3Value, app.amf3.Amf3ObjectValue
    public void readValue(InputStream inputStream) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override // app.amf3.Amf3Value, app.amf3.Amf3ObjectValue
    public void writeValue(ByteArrayOutputStream byteArrayOutputStream) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * The map is not read or changed here; it goes straight to the Amf3ObjectValue constructor.
     */
    public Amf3Dictionary(HashMap<Amf3String, Amf3Value> hashMap) {
        super(hashMap);
    }
}
