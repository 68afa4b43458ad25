/*
 * Maps a snackbar result type to a localized message and passes it to showSnackBar, wrapped in
 * FrommSnackBarData.
 */
package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail

import android.content.Context
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarData
import com.mimeza.fromm.feature.chat.R

class EmoticonDetailSnackbarEffect(
    private val context: Context?,
    private val showSnackBar: (FrommSnackBarData) -> Unit,
) {
    suspend operator fun invoke(result: SnackbarResultType) {
        showSnackBar(
            FrommSnackBarData(
                when (result) {
                    // getString gets an empty varargs array, so the string is read with no format
                    // arguments, and with a null context orEmpty makes the message empty.
                    CopiedSnackbarResult -> context?.getString(R.string.snackbar_copied, *emptyList<Any>().toTypedArray()).orEmpty()
                    AddedSnackbarResult -> context?.getString(R.string.snackbar_added, *emptyList<Any>().toTypedArray()).orEmpty()
                    // SnackbarResultType is a Java interface, so Kotlin can't see that these two are all.
                    else -> ""
                }
            )
        )
    }
}
