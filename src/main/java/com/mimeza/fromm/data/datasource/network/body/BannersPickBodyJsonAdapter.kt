/*
 * Converts BannersPickBody to and from a JSON object with a single banner key. Reading skips
 * unknown names, and a missing or null banner key leaves the banner null instead of throwing.
 * Writing requires a non-null body and hands the banner, null or not, to the banner adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.BannerDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName")
public class BannersPickBodyJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<BannersPickBody>() {
	private val options: JsonReader.Options = JsonReader.Options.of("banner")

	private val nullableBannerDataModelAdapter: JsonAdapter<BannerDataModel?> =
			moshi.adapter(BannerDataModel::class.java, emptySet(), "banner")

	public override fun fromJson(reader: JsonReader): BannersPickBody {
		var banner: BannerDataModel? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				// There is no null check here, unlike the required fields in the other adapters,
				// so a JSON null is stored as is.
				0 -> banner = this.nullableBannerDataModelAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		return BannersPickBody(
			banner = banner
		)
	}

	public override fun toJson(writer: JsonWriter,
			value_: BannersPickBody?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("banner")
		this.nullableBannerDataModelAdapter.toJson(writer, value_.banner)
		writer.endObject()
	}

	public override fun toString(): String = buildString(37) {
			append("GeneratedJsonAdapter(").append("BannersPickBody").append(')') }
}
