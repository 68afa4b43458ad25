package com.mimeza.fromm.feature.inappweb.browser

/**
 * Passes the error state's throwable to the crash logger
 */
private fun logErrorState(state: ErrorState, logCrash: (Throwable) -> Unit) {
    // Only the throwable reaches the logger; nothing else from the state is passed on.
    logCrash(state.throwable)
}
