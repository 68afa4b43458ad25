package com.mimeza.fromm.data.datasource.network

import com.squareup.moshi.JsonClass
import kotlin.coroutines.cancellation.CancellationException

/**
 * 서버 API 응답 wrapper.
 * - success: code == 0
 * - errorType: 도메인 에러 타입 문자열 (code != 0 시)
 * - errorData: 에러 상세 Map
 */
@JsonClass(generateAdapter = true)
data class ApiResponse<T>(
    val code: Int,
    val data: T,
    val message: String?,
    val errorType: String?,
    val errorData: Map<String, Any?>?,
) {
    fun success(): Boolean = (code == 0)
}

// ─── 서버 응답 → ApiResult 변환 헬퍼 ────────────
//
// success 이면 Success(data), 아니면 errorConvertor(errorType, errorData) 결과를 Failure 로 감쌈.

/**
 * API 호출 실행 래퍼.
 *
 * [apiCall] 의 응답을 [toResult] 로 변환해 반환.
 * 호출 중 예외가 나면 "NETWORK_ERROR" 타입과 예외 메시지로 [errorConvertor] 를 호출해 Failure 로 반환.
 */
suspend inline fun <T, S> safeApiCall(
    noinline errorConvertor: (String, Map<String, Any>) -> S,
    apiCall: suspend () -> ApiResponse<T>,
): ApiResult<T, S> = try {
    // Exceptions from the call or from toResult, including errorConvertor itself, all become a
    // NETWORK_ERROR failure, except cancellation, which is rethrown.
    apiCall().toResult(errorConvertor)
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    // An exception with no message gives {"message": "Network error"}.
    ApiResult.Failure(errorConvertor("NETWORK_ERROR", mapOf("message" to (e.message ?: "Network error"))))
}

/**
 * errorType 이 없으면 code 문자열을, errorData 가 없으면 message 를 담은 Map 을 사용.
 */
fun <T, S> ApiResponse<T>.toResult(
    errorConvertor: (String, Map<String, Any>) -> S,
): ApiResult<T, S> = if (success()) {
    ApiResult.Success(data)
} else {
    // For example, code 401 with no errorType yields the type "401".
    val type = errorType ?: code.toString()
    // The fallback map keeps the "message" key even when message is null.
    val data = errorData ?: mapOf("message" to message)
    // Converters take Map<String, Any> or Map<String, Any?>; null values pass through unchanged.
    @Suppress("UNCHECKED_CAST")
    ApiResult.Failure(errorConvertor(type, data as Map<String, Any>))
}
