/*
 * Confirm-screen effect type: an empty MviAction subtype with no members.
 */
package com.mimeza.fromm.fan.wxpay.screen.confirm;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface ConfirmEffect extends MviAction {
}
