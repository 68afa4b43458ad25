package url

import com.mimeza.fromm.feature.interf.utils.AppEnv

/** Web addresses of the chosen [env]: terms, campaign and store pages are built on them. */
class UrlManager(val env: AppEnv) {
    fun getBaseUrl(): String = env.webBaseUrl

    fun getStoreUrl(): String = env.storeUrl
}
