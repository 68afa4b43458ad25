/*
 * A DetailEvent that holds a name and a price, both strings.
 */
package com.mimeza.fromm.feature.ticket.screen.detail

internal data class GoToSuccess(
    val name: String,
    val price: String,
) : DetailEvent
