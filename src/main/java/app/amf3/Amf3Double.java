/*
 * Holds an AMF3 double and moves it to and from exactly eight big-endian IEEE 754 bytes, which is
 * why getSize is a fixed 8.
 */
package app.amf3;

import com.pedro.rtmp.amf.v3.Amf3Type;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Amf3Double extends Amf3Value {
    public double value;

    @Override // app.amf3.Amf3Value
    public int getSize() {
        return 8;
    }

    @Override // app.amf3.Amf3Value
    public Amf3Type getType() {
        return Amf3Type.DOUBLE;
    }

    @Override // app.amf3.Amf3Value
    public void readValue(InputStream inputStream) throws IOException {
        byte[] bytes = new byte[8];
        // readFully throws EOFException if the stream ends before eight bytes arrive, so value is
        // left unchanged on a short stream.
        new DataInputStream(inputStream).readFully(bytes);
        this.value = Double.longBitsToDouble(ByteBuffer.wrap(bytes).getLong());
    }

    @Override // app.amf3.Amf3Value
    public void writeValue(ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        // Raw bits keep any NaN payload as is; for example 1.0 is written as 3F F0 00 00 00 00 00
        // 00.
        byte[] array = ByteBuffer.allocate(8).putLong(Double.doubleToRawLongBits(this.value)).array();
        byteArrayOutputStream.write(array);
    }
}
