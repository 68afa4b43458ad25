/*
 * Detail dialog data: current title, optional upcoming title and an end date.
 */
package com.mimeza.fromm.feature.ticket.screen.detail

import java.util.Date

internal data class DowngradeTicket(
    val currentTitle: String,
    val upcomingTitle: String?,
    val endAt: Date,
) : DetailDialog
