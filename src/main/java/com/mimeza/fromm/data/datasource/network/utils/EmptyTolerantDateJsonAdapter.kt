package com.mimeza.fromm.data.datasource.network.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.io.IOException
import java.util.Date

// This adapter treat empty date string as null, e.g. "date":"" => date = null
internal class EmptyTolerantDateJsonAdapter : JsonAdapter<Date>() {
    private val delegate = Rfc3339DateJsonAdapter()

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Date? {
        // Test whether the upcoming value is a string
        val peek: JsonReader.Token = reader.peek()
        // A JSON null is consumed here and yields null without reaching the delegate.
        if (peek == JsonReader.Token.NULL) {
            return reader.nextNull()
        } else if (peek == JsonReader.Token.STRING) {
            // Test whether that string contains zero characters
            val s = reader.peekJson()
            // peekJson reads ahead without moving reader, so a non-empty string is still unread
            // when the delegate parses it.
            try {
                if (s.nextString().isEmpty()) {
                    // In this case, consume the value and return null
                    reader.skipValue()
                    return null
                }
            } finally {
                // Closes the look-ahead reader even if nextString throws.
                s.close()
            }
        }
        // Fall back to the delegate
        return delegate.fromJson(reader)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Date?) {
        delegate.toJson(writer, value)
    }
}
