/*
 * Exception subclass that carries only a message and is visible only within its module.
 */
package com.mimeza.fromm.core.platform.web

internal class WebViewError(message: String) : Exception(message)
