package app.format

import org.json.JSONObject
import java.util.Locale

fun localizedText(json: String, fallback: String): String {
    val locale = Locale.getDefault()
    val language = locale.language
    return try {

        // json parse(한 번만)
        val obj = JSONObject(json)

        // Only ko, ja and zh have their own entries; every other language reads "en"
        val lang = if (language.startsWith("zh")) "zh" else language
        val effectiveLang = when (lang) {
            "ko", "ja", "zh" -> lang
            else -> "en"
        }

        // A missing key makes opt return null, so the lookup falls through to "en"; a missing "en"
        // gives an empty string.
        obj.opt(effectiveLang)?.let { return obj.optString(effectiveLang) }

        // fallback
        obj.optString("en")
    } catch (t: Throwable) {
        // Malformed JSON returns the caller's fallback.
        fallback
    }
}
