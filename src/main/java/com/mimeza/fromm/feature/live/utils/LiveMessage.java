/*
 * Empty interface with no members, usable only as a type.
 */
package com.mimeza.fromm.feature.live.utils;

public interface LiveMessage {
}
