package repositories

import com.mimeza.fromm.data.datasource.network.body.ConfigBody

/**
 * App-wide settings and the app config (`/v2/app/config`).
 */
interface CommonRepository {
    suspend fun isChinaOptimizationEnabled(): Boolean

    /**
     * The cached config, fetched once when nothing is cached yet; null when the fetch fails.
     */
    suspend fun getConfig(): ConfigBody?
}
