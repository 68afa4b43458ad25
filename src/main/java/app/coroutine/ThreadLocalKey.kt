package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Key wrapping a ThreadLocal
data class ThreadLocalKey(@JvmField val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<ThreadContextElement<*>>
