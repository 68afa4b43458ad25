/*
 * Holds one value in memory that reads back as null once more than the expiry time has passed
 * since the last save. The default expiry is 900,000 ms, which is fifteen minutes.
 */
package com.mimeza.fromm.data.datasource.network.utils

class MemoryCacheHelper<T>(
    private var expireTimeMs: Long = DEFAULT_EXPIRE_TIME,
) {
    private var data: T? = null
    /**
     * Zero makes get return null before any save.
     */
    private var saveAt: Long = 0L

    fun clear() {
        data = null
    }

    fun get(): T? {
        val alive = System.currentTimeMillis() - saveAt
        if (alive > expireTimeMs) {
            return null
        }

        return data
    }

    fun save(data: T) {
        this.data = data
        this.saveAt = System.currentTimeMillis()
    }

    fun setExpireDuration(ms: Long) {
        expireTimeMs = ms
    }

    companion object {
        private const val DEFAULT_EXPIRE_TIME = 1000L * 60L * 15L
    }
}
