/*
 * InfoUiState variant that carries a common error message string.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo

data class ShowCommonError(val message: String) : InfoUiState
