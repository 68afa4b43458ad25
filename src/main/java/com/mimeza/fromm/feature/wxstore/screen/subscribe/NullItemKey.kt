/*
 * Provides a key function that returns null for any item.
 */
package com.mimeza.fromm.feature.wxstore.screen.subscribe

internal val NullItemKey: (Any?) -> Any? = { null }
