package com.mimeza.fromm.data.datasource.network.body

sealed class MessagesError {
    data class UnExpectedError(val message: String): MessagesError()

    companion object {
        /**
         * errorData is ignored, and a null type yields "Unknown Error".
         */
        fun convert(type: String?, errorData: Map<String, Any?>?): MessagesError =
            UnExpectedError(type ?: "Unknown Error") // 아직 따로 에러를 정의하지 않아 공통 에러처리를 한다
    }
}
