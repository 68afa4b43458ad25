package com.mimeza.fromm.feature.fan.home.screen.phone

/**
 * 국가를 선택했을 때 발생하는 의도(Intent)입니다.
 *
 * @property name 국가 이름
 * @property phoneCountryCode 국가 코드
 * @property phoneCountryCodeNumber 국가 코드 숫자
 */
data class OnSelectCountry(
    val name: String,
    val phoneCountryCode: String,
    val phoneCountryCodeNumber: String,
) : PhoneEditIntent
