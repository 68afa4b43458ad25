package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

import auth.FanProfile

// 프로필을 조회만 하는 모드입니다.
data class Profile(
    val profile: FanProfile,
) : MyProfileMode()
