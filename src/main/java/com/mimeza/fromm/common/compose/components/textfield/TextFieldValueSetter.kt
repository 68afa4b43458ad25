package com.mimeza.fromm.common.compose.components.textfield

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * selection 또는 composition 이 달라진 경우에만 state 를 value 로 갱신한다.
 * */
class TextFieldValueSetter(
  @JvmField val value: TextFieldValue,
  @JvmField val state: MutableState<TextFieldValue>,
  @JvmField val variant: Int
) : () -> Unit {
  override fun invoke() {
    // A change in text alone is never written back to state.
    if (value.selection != state.value.selection || value.composition != state.value.composition) {
      state.value = value
    }
  }
}
