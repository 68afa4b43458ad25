/*
 * Holds a chatroom report's content and target id, plus fixed type, platform and app-version
 * fields that are sent with them.
 */
package com.mimeza.fromm.domain.chat.usecases

data class ReportParams(val content: String, val targetId: String) {
    /**
     * These fields sit in the class body, so the generated equals and copy use only content and
     * targetId.
     */
    val type: String = "report"
    val targetType: String = "chatroom"
    val platform: String = "Android"
    val appVersion: String = "1.2.5"

    // Hash covers the fixed fields too, in request field order.
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + targetType.hashCode()
        result = 31 * result + targetId.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + appVersion.hashCode()
        return result
    }

    override fun toString(): String =
        "Param(type=$type, content=$content, targetType=$targetType, targetId=$targetId, platform=$platform, appVersion=$appVersion)"
}
