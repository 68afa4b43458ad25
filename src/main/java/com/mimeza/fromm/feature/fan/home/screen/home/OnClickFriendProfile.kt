package com.mimeza.fromm.feature.fan.home.screen.home

import friends.ArtiSummary

/**
 * 친구 프로필 클릭 이벤트입니다.
 *
 * @property friend 클릭된 친구의 요약 정보를 담은 데이터 객체입니다.
 */
data class OnClickFriendProfile(val friend: ArtiSummary) : HomeScreenState
