/*
 * Holds two nullable tokens; as a plain class, it compares by identity.
 */
package com.mimeza.fromm.data.datasource.network.body

class CheckVerifyCodeBody(
    val accessToken: String?,
    val regTmpToken: String?
) {
}
