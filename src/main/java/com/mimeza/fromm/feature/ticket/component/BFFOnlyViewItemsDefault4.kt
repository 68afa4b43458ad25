/*
 * Maps a grid index to contentType(items[index]); out-of-range indexes throw.
 */
package com.mimeza.fromm.feature.ticket.component

fun <T> bffOnlyViewIndexedContentType(items: List<T>, contentType: (T) -> Any?): (Int) -> Any? =
    { index ->
        contentType(items[index])
    }
