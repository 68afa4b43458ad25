/*
 * Serves several AMF3 types with one class by storing a numeric kind and switching on it in
 * getSize, getType, readValue and writeValue. Kinds 1, 3 and 4 (false, null, true) carry no
 * payload: getSize returns 0, and readValue and writeValue return without touching the stream, so
 * the type marker alone conveys the value. Any kind outside 0 to 4 is reported as undefined and
 * behaves the same way.
 */
package app.amf3;

import com.pedro.rtmp.amf.v3.Amf3Type;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import kotlin.NotImplementedError;

// One class for several AMF3 types; kind selects the type.
public final class Amf3TaggedValue extends Amf3Value {
    /**
     * Final, so an instance never changes type after it is built.
     */
    public final int kind;

    /**
     * Any int is accepted; values other than 0 to 4 land in the default branches.
     */
    public Amf3TaggedValue(int i) {
        this.kind = i;
    }

    private final void readHeader(InputStream inputStream) {
    }

    private final void readBody(InputStream inputStream) {
    }

    private final void readTrailer(InputStream inputStream) {
    }

    private final void readFooter(InputStream inputStream) {
    }

    private final void writeHeader(ByteArrayOutputStream byteArrayOutputStream) {
    }

    private final void writeBody(ByteArrayOutputStream byteArrayOutputStream) {
    }

    private final void writeTrailer(ByteArrayOutputStream byteArrayOutputStream) {
    }

    private final void writeFooter(ByteArrayOutputStream byteArrayOutputStream) {
    }

    @Override // app.amf3.Amf3Value
    public int getSize() {
        switch (this.kind) {
            case 0:
                throw new NotImplementedError("An operation is not implemented: Not yet implemented");
            case 1:
                return 0;
            case 2:
                throw new NotImplementedError("An operation is not implemented: Not yet implemented");
            case 3:
                return 0;
            case 4:
                return 0;
            default:
                return 0;
        }
    }

    @Override // app.amf3.Amf3Value
    public Amf3Type getType() {
        Amf3Type amf3Type;
        Amf3Type amf3Type2;
        // Example: kind 4 maps to TRUE, while kind 5 or -1 falls to default and reports UNDEFINED,
        // which matches getSize's default of 0.
        switch (this.kind) {
            case 0:
                amf3Type = Amf3Type.ARRAY;
                return amf3Type;
            case 1:
                amf3Type2 = Amf3Type.FALSE;
                return amf3Type2;
            case 2:
                return Amf3Type.INTEGER;
            case 3:
                amf3Type = Amf3Type.NULL;
                return amf3Type;
            case 4:
                return Amf3Type.TRUE;
            default:
                amf3Type2 = Amf3Type.UNDEFINED;
                return amf3Type2;
        }
    }

    @Override // app.amf3.Amf3Value
    public void readValue(InputStream inputStream) {
        // Kind 1 returns from the middle branch, and kinds 3, 4 and any unknown kind return from
        // the inner branch, so none of them reads a byte.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    throw new NotImplementedError("An operation is not implemented: Not yet implemented");
                }
                return;
            }
            return;
        }
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override // app.amf3.Amf3Value
    public void writeValue(ByteArrayOutputStream byteArrayOutputStream) {
        // Mirrors readValue branch for branch, so kind 1, 3, 4 or an unknown kind writes zero
        // bytes, consistent with getSize returning 0.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    throw new NotImplementedError("An operation is not implemented: Not yet implemented");
                }
                return;
            }
            return;
        }
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
