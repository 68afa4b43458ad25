package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick

import cn.jiguang.ab.r_2

internal fun showUnknownError(
  event: NicknameShowUnknownError,
  showDialog: (NicknameUpdateError) -> Unit
) {
  // NicknameShowUnknownError is a single object, so this branch always runs.
  when(event) {
    NicknameShowUnknownError -> r_2.t(showDialog)
  }
}
