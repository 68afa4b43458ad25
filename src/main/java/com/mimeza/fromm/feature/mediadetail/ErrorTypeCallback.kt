package com.mimeza.fromm.feature.mediadetail

/** callback: (Type) -> Unit. 예외 → Type.Error 후 콜백 */
class ErrorTypeCallback(
    private val callback: (Type) -> Unit
) : (Throwable) -> Unit {
    /**
     * The throwable is ignored, and every failure maps to Type.Error.
     */
    override fun invoke(throwable: Throwable) {
        callback(Type.Error)
    }
}
