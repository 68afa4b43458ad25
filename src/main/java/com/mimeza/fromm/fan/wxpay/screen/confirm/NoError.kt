package com.mimeza.fromm.fan.wxpay.screen.confirm

/** An error with no text of its own to show; the screen shows the generic unknown-error dialog. */
object NoError : ConfirmAction
