// Stand-in for RootEncoder's com.pedro.common helpers (not served): a callback runs on the main thread.
package com.pedro.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun dispatchCallback(callback: () -> Unit) = withContext(Dispatchers.Main) { callback() }
