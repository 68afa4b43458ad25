/*
 * Declares an empty interface with no members or default methods.
 */
package com.mimeza.fromm.fan.push.service;

public interface PushServiceContract {

}
