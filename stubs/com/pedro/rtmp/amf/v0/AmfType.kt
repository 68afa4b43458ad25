// Stand-in for RootEncoder's com.pedro.rtmp.amf.v0.AmfType, which no registry serves.
// The AMF0 type markers, in the order and with the values of the AMF0 specification.
package com.pedro.rtmp.amf.v0

enum class AmfType(private val mark: Byte) {
    NUMBER(0x00), BOOLEAN(0x01), STRING(0x02), OBJECT(0x03), MOVIECLIP(0x04), NULL(0x05),
    UNDEFINED(0x06), REFERENCE(0x07), ECMA_ARRAY(0x08), OBJECT_END(0x09), STRICT_ARRAY(0x0A),
    DATE(0x0B), LONG_STRING(0x0C), UNSUPPORTED(0x0D), RECORDSET(0x0E), XML_DOCUMENT(0x0F),
    TYPED_OBJECT(0x10), AVMPLUS_OBJECT(0x11);

    /** The marker byte written before a value of this type. */
    fun a(): Byte = mark
}
