/*
 * Event wrapping a log string that JsBridge receives through sendCrashLog.
 */
package com.mimeza.fromm.feature.inappweb.browser

data class SendWebLog(val log: String) : BrowserEvent()
