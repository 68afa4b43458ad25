/*
 * Converts MessagesBody to and from a JSON object with a single messages key. The list itself is
 * handled by a List<MessageDataModel> adapter, which is resolved from the Moshi instance once at
 * construction and reused on every call. Reading walks the object's names and keeps the last
 * messages value seen if the key repeats. Any other key is skipped. Reading fails if messages is
 * an explicit null or is absent, so an empty object {} throws.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.MessageDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("EqualsOrHashCode")
class MessagesBodyJsonAdapter(
    moshi: Moshi
): JsonAdapter<MessagesBody>() {
    /**
     * Index 0 of these options must stay matched to the 0 branch in fromJson; selectName returns
     * -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messages")
  
  private val listOfMessageDataModelAdapter:
      JsonAdapter<List<MessageDataModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
       MessageDataModel::class.java), emptySet(), "messages")


  /**
   * Capacity 34 is exactly the length of the text appended (21 + 12 + 1 characters), so the
   * builder never has to grow.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MessagesBody").append(')') }
  
  override fun fromJson(reader: JsonReader): MessagesBody {
    var _reader: JsonReader = reader
    _reader.beginObject()
    var messages: List<MessageDataModel>? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
              messages = listOfMessageDataModelAdapter.fromJson(_reader)
                  ?: throw Util.unexpectedNull("messages", "messages", _reader)
            }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return MessagesBody(
          messages = messages ?: throw Util.missingProperty("messages", "messages", _reader)
        )
  }
  
  override fun toJson(writer: JsonWriter, value_: MessagesBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    listOfMessageDataModelAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }
}
