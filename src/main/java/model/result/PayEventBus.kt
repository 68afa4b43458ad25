package model.result

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries WeChat Pay's answers from WXPayEntryActivity to the result screen that waits for them.
 * One answer is buffered, so posting never suspends.
 */
object PayEventBus {
    val events = MutableSharedFlow<OnLaunch>(extraBufferCapacity = 1)
}
