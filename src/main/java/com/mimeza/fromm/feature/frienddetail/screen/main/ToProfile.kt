package com.mimeza.fromm.feature.frienddetail.screen.main

/**
 * A MainUiState value with one id, so it reaches navigationHandler.
 */
data class ToProfile(val id: String) : MainUiState
