package com.mimeza.fromm.fan.handler;

import auth.FanProfile;

/**
 * The fan's sign-in to the worldwide chat service: the token it was signed in with, while signed
 * in.
 */
public final class HandlerFactory {
    private String token;

    public final synchronized boolean isLoggedIn(FanProfile fanProfile) {
        return token != null;
    }

    public final synchronized void signOut() {
        token = null;
    }

    public final synchronized void login(String token) {
        this.token = token;
    }
}
