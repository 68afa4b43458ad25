package com.mimeza.fromm.feature.live.component

/**
 * Forwards the flag unchanged and never suspends or scrolls itself.
 */
internal suspend fun ChatViewScrollOnChange(
    onScrollChanged: (Boolean) -> Unit,
    canAutoScrollBottom: Boolean
) {
    // Reports the current auto-scroll state to the caller.
    onScrollChanged(canAutoScrollBottom)
}
