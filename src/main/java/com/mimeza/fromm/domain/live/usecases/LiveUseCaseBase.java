/*
 * Empty abstract base class with no members of its own.
 */
package com.mimeza.fromm.domain.live.usecases;

public abstract class LiveUseCaseBase {}
