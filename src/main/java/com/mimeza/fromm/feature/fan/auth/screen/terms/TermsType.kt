package com.mimeza.fromm.feature.fan.auth.screen.terms

/** The terms listed on the sign-up terms screen; marketing is the optional one. */
enum class TermsType {
    TERMS_OF_SERVICE,
    PRIVACY_POLICY,
    MARKETING,
}
