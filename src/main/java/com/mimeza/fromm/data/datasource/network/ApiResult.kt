package com.mimeza.fromm.data.datasource.network

/**
 * Data 계층 내부에서 API 호출 결과를 나타내는 sealed class.
 */
sealed class ApiResult<out T, out S> {
    /**
     * Both cases take both type parameters, so either one fits ApiResult<T, S>.
     */
    data class Success<T, S>(val data: T) : ApiResult<T, S>()
    data class Failure<T, S>(val error: S) : ApiResult<T, S>()
}
