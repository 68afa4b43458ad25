/*
 * Confirm-screen intent type: an empty MviMarker subtype with no members.
 */
package com.mimeza.fromm.fan.wxpay.screen.confirm;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface ConfirmIntent extends MviMarker {
}
