package com.mimeza.fromm.domain.fan.usecases.user;

/**
 * Empty abstract base that declares no fields or methods of its own.
 */
public abstract class UserUseCaseBase {}
