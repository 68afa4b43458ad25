/*
 * Dialog carrying a specific error message from a failed AppException.
 */
package com.mimeza.fromm.feature.ticket.screen.detail

data class CommonError(val message: String) : DetailDialog
