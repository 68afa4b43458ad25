/*
 * Empty interface with no methods; it serves only as a type.
 */
package com.mimeza.fromm.feature.fan.home;

public interface HomeSignal {}
