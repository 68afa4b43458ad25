/*
 * Abstract base for AMF3 values: each subclass reports its wire type and payload size and reads or
 * writes its own payload on a stream.
 */
package app.amf3;

import com.pedro.rtmp.amf.v3.Amf3Type;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class Amf3Value {
    public abstract int getSize();

    public abstract Amf3Type getType();

    public abstract void readValue(InputStream inputStream) throws IOException;

    public abstract void writeValue(ByteArrayOutputStream byteArrayOutputStream) throws IOException;
}
