/*
 * Empty marker interface; implementing it adds a type and no methods.
 */
package com.mimeza.fromm.feature.fan.home;

public interface HomeMarker {}
