/*
 * Empty abstract base that AuthFailed and AuthSuccess2 extend as their common auth-state type.
 */
package com.mimeza.fromm.domain.fan.usecases.auth;

public abstract class AuthStateBase {}
