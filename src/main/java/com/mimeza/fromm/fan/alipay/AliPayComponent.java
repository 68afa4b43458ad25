/*
 * Empty interface with no members; AliPayActivityBase.inject casts the generated component to it.
 */
package com.mimeza.fromm.fan.alipay;

public interface AliPayComponent {}
