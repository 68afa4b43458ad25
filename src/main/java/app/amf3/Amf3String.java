/*
 * Carries an AMF3 string in its public, mutable value field and reports Amf3Type.STRING for type
 * dispatch; it is also the key type of the map an Amf3Dictionary is built from.
 */
package app.amf3;

import com.pedro.rtmp.amf.v3.Amf3Type;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import kotlin.NotImplementedError;

public final class Amf3String extends Amf3Value {
    public String value;

    @Override // app.amf3.Amf3Value
    public int getSize() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override // app.amf3.Amf3Value
    public Amf3Type getType() {
        return Amf3Type.STRING;
    }

    @Override // app.amf3.Amf3Value
    public void readValue(InputStream inputStream) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override // app.amf3.Amf3Value
    public void writeValue(ByteArrayOutputStream byteArrayOutputStream) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
