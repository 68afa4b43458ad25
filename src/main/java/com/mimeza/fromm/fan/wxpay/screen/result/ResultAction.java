/*
 * Empty result-screen action type that declares no members and extends nothing.
 */
package com.mimeza.fromm.fan.wxpay.screen.result;

public interface ResultAction {
}
