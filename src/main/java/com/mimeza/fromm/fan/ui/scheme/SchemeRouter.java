/*
 * Declares an empty interface with no members or default methods.
 */
package com.mimeza.fromm.fan.ui.scheme;

public interface SchemeRouter {

}
