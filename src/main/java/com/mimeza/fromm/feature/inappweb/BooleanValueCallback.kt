package com.mimeza.fromm.feature.inappweb

import android.webkit.ValueCallback

/** Receives a JSON-formatted string that is converted to a Kotlin Boolean and returned by calling [resultCallback]. */
class BooleanValueCallback(val resultCallback: (Boolean) -> Unit) : ValueCallback<String> {
  override fun onReceiveValue(script: String?) {
      runCatching {
          // Expects "AxB"; non-numeric parts become 0, so "300x200" gives true.
          val list = script!!.replace("\"", "").split("x").map {
              it.toIntOrNull() ?: 0
          }
          // Null input or fewer than two parts throws here and reports false.
          resultCallback(list[0] > list[1])
      }.onFailure { resultCallback(false) }
  }
}
