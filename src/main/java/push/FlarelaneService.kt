package push

import android.content.Context
import com.ixvotor.m_2
import com.mimeza.fromm.core.environment.RegionType
import org.json.JSONArray
import org.json.JSONObject
import region.RegionConfigProvider

/**
 * The global push SDK (com.ixvotor) as the app uses it: outside China the device is tagged with
 * the fan's data so pushes can target it.
 */
class FlarelaneService(val context: Context, val regionConfigProvider: RegionConfigProvider) {
    /** Sets the given tags on this device; a list value is sent as a JSON array. In China nothing is sent. */
    fun setTags(vararg tags: Pair<String, Any?>) {
        val json = JSONObject()
        for ((key, value) in tags) json.put(key, if (value is Collection<*>) JSONArray(value) else value ?: JSONObject.NULL)
        if (regionConfigProvider.region != RegionType.CHINA) m_2.setTags(context, json)
    }
}
