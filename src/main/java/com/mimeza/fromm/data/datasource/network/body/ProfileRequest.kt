package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

/**
 * 프로필 요청 바디 모델
 * */
@JsonClass(generateAdapter = true)
data class ProfileRequest(
    val nick: String?, // 닉네임
    val gender: Int?, // 성별
    val birthday: String?, // 생일
    val countryCode: String?, // 국가코드
    val backgroundUrl: String?, // 배경 이미지 url
    val profileUrl: String?, // 프로필 이미지 url
    val profileUrlThumbnail: String?, // 프로필 썸네일 이미지 url
    val statusMessage: String?, // 상태메세지
    val phoneCountryCode: String?, // 국가코드 전화번호
    val phoneCountryCodeNumber: String?, // 국가코드 번호
    val phoneNumber: String?, // 전화번호
    val userInfoVersion: Int
)
