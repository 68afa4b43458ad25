package app.errors

import org.json.JSONObject

/**
 * Sends diagnostic logs to the server; each kind of log has its own switch.
 */
interface DiagnosticsLogService {
    fun isDuplicatedTokenErrorEnabled(): Boolean

    fun isMqttErrorEnabled(): Boolean

    suspend fun sendLog(data: JSONObject)
}
