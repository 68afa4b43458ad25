/*
 * Marker interface with no methods for arti listeners.
 */
package com.mimeza.fromm.domain.fan.usecases.arti;

public interface ArtiListener {
}
