/*
 * Empty abstract base class with no members of its own.
 */
package com.mimeza.fromm.domain.fan.usecases.common;

public abstract class CommonUseCaseBase {}
