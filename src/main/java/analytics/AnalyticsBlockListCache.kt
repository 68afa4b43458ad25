package analytics

/** Names of the events the app config's analytics_block_list keeps from being sent; filled at app start. */
object AnalyticsBlockListCache {
    val blockedEvents: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
}
