/*
 * Ticks once per second from count down to zero while in composition, passing each intermediate
 * value to callback and then calling onCountEnd.
 */
package com.mimeza.fromm.common.compose.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

@Composable
fun CountDownEffect(
    count: Int,
    onCountEnd: () -> Unit,
    callback: (Int) -> Unit,
) {
    var remainingTime by remember { mutableIntStateOf(count) }
    // Keyed on Unit with an unkeyed remember, so a later change to count is ignored.
    LaunchedEffect(Unit) {
        // A zero or negative count fires neither callback nor onCountEnd.
        if (remainingTime <= 0) return@LaunchedEffect
        delay(1000)
        // With count 3, callback(2), callback(1) and then onCountEnd fire one second apart.
        while (true) {
            remainingTime--
            if (remainingTime == 0) {
                onCountEnd()
                break
            } else {
                callback(remainingTime)
                if (remainingTime <= 0) {
                    break
                } else {
                    delay(1000)
                }
            }
        }
    }
}
