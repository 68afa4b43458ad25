package com.mimeza.fromm.common.compose.components.textfield

import androidx.compose.runtime.Z_2
import androidx.compose.ui.text.P_2
import androidx.compose.ui.text.input.x_2
import xa.a_2

/**
 * selection 또는 composition 이 달라진 경우에만 state 를 value 로 갱신한다.
 * */
class TextFieldValueSetter(
  @JvmField val value: x_2,
  @JvmField val state: Z_2<x_2>,
  @JvmField val variant: Int
) : a_2<Unit> {
  override fun invoke() {
    // A change in text alone is never written back to state.
    if (!P_2.a(value.b, state.value.b) || value.c != state.value.c) {
      state.value = value
    }
  }
}
