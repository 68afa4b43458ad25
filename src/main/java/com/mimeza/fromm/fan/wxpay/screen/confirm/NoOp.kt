package com.mimeza.fromm.fan.wxpay.screen.confirm

/** The page's back and close buttons (ConfirmClickHandler): leave the page unless a payment is running. */
object NoOp : ConfirmEffect

/** The confirm page gives way to the content under it: the payment was left. */
object ShowContent : ConfirmIntent

/** Pays once teen mode allows it: LaunchPay, or the teen-mode error while teen mode is on. */
object Unknown : ConfirmEffect
