/*
 * Action that loads a ticket's details by id on screen start.
 */
package com.mimeza.fromm.feature.ticket.screen.detail

data class OnLaunch(val ticketId: String) : DetailEffect
