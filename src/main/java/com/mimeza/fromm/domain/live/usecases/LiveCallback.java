/*
 * Empty callback interface that declares no methods.
 */
package com.mimeza.fromm.domain.live.usecases;

public interface LiveCallback {}
