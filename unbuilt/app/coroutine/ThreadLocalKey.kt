package app.coroutine

import na.f_2

// Key wrapping a ThreadLocal
data class ThreadLocalKey(@JvmField val threadLocal: ThreadLocal<*>) : f_2
