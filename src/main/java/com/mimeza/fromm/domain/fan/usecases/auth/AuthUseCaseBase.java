/*
 * Empty abstract base class with no members of its own.
 */
package com.mimeza.fromm.domain.fan.usecases.auth;

public abstract class AuthUseCaseBase {}
