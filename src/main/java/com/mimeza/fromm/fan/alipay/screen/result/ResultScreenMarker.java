/*
 * Declares an empty interface with no members or default methods.
 */
package com.mimeza.fromm.fan.alipay.screen.result;

public interface ResultScreenMarker {

}
