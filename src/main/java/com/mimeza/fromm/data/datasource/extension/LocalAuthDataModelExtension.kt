package com.mimeza.fromm.data.datasource.extension

import com.mimeza.fromm.data.datasource.model.LocalAuthDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * One Moshi instance and adapter are built once when the file loads and are shared by both
 * conversions.
 */
private val moshi = Moshi.Builder().build()
private val adapter = moshi.adapter(LocalAuthDataModel::class.java)

/**
 * [LocalAuthDataModel] 객체를 JSON 문자열로 변환합니다.
 *
 * 이 확장 함수는 [LocalAuthDataModel] 인스턴스를 JSON 형태로 직렬화합니다.
 *
 * @return [LocalAuthDataModel]을 나타내는 JSON 문자열
 *
 * @see String.toLocalAuthDataModel
 */
fun LocalAuthDataModel.toJson(): String {
    // [LocalAuthDataModel] -> JSON 변환
    return adapter.toJson(this)
}

/**
 * JSON 문자열을 [LocalAuthDataModel] 객체로 역직렬화합니다.
 *
 * 이 확장 함수는 JSON 형식의 문자열을 파싱하여 [LocalAuthDataModel] 인스턴스로
 * 변환합니다. 역직렬화 실패 시 안전하게 null을 반환합니다.
 *
 * @return 역직렬화된 [LocalAuthDataModel] 객체, 역직렬화 실패 시 null
 *
 * @see LocalAuthDataModel.toJson
 */
fun String.toLocalAuthDataModel(): LocalAuthDataModel? {
    // Any exception, such as malformed JSON, is turned into null, so callers cannot tell why
    // parsing failed.
    return try {
        // JSON -> [LocalAuthDataModel] 변환
        adapter.fromJson(this)
    } catch (e: Exception) {
        null
    }
}
