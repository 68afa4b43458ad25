/*
 * Holds the user's email, the alarm-preview and China-optimization flags and the latest version
 * string, with custom hashCode and toString.
 */
package com.mimeza.fromm.domain.fan.usecases.user

data class UserSettings(
    val email: String,
    val isAlarmPreviewed: Boolean,
    val isChinaOptimizationEnabled: Boolean,
    val latestVersion: String,
) {
    /**
     * Combines email, then latestVersion, then the two flags, multiplying the running hash by 31
     * before each next field.
     */
    override fun hashCode(): Int =
        ((email.hashCode() * 31 + latestVersion.hashCode()) * 31 + isAlarmPreviewed.hashCode()) * 31 +
            isChinaOptimizationEnabled.hashCode()

    override fun toString(): String =
        "Result(email=$email, latestVersion=$latestVersion, isAlarmPreviewed=$isAlarmPreviewed, " +
            "isChinaOptimizationEnabled=$isChinaOptimizationEnabled)"
}
