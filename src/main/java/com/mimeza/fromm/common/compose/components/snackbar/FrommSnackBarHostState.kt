/*
 * Holds the one observable snack bar value read by FrommSnackBarHost; showSnackBar stores black,
 * iconless data, and setCurrentState stores any data.
 */
package com.mimeza.fromm.common.compose.components.snackbar

import androidx.compose.runtime.mutableStateOf

class FrommSnackBarHostState {
    val currentState = mutableStateOf<FrommSnackBarData?>(null)
    fun setCurrentState(snackBarData: FrommSnackBarData) {
        currentState.value = snackBarData
    }
    fun showSnackBar(message: String) {
        currentState.value = FrommSnackBarData(message = message)
    }
}
