/*
 * Reads the in-app video player flag from session preferences and returns it unchanged.
 */
package com.mimeza.fromm.fan

// 返回 true = 应用内嵌播放器
suspend fun AppFeatureImpl.inAppVideoPlayerEnabled(): Boolean {
    val effective = sessionPreferences.getInAppVideoPlayerEnabled()
    return effective
}
