package com.mimeza.fromm.feature.frienddetail.screen.main

/**
 * A MainEffect value carrying one artiId string, compared by value.
 */
data class OnClickProfile(val artiId: String) : MainEffect
