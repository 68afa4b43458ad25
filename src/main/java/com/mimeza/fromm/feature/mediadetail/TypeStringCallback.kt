/*
 * Turns a Type into its post message string, read through the given Context, and passes that text
 * to the wrapped callback.
 */
package com.mimeza.fromm.feature.mediadetail

import android.content.Context
import com.mimeza.fromm.R

/** callback: (String) -> Unit. UI 타입 → 문자열 후 콜백 */
class TypeStringCallback(
    private val callback: (String) -> Unit,
    private val context: Context,
) : (Type) -> Unit {
    override fun invoke(type: Type) {
        // The when is an expression, so adding a Type case without a string here fails to compile.
        callback(
            context.getString(
                when (type) {
                    Type.Notice -> R.string.post_notice
                    Type.Warn -> R.string.post_warn
                    Type.Error -> R.string.post_error
                }
            )
        )
    }
}
