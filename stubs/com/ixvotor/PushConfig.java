/*
 * Stand-in for the global push SDK (com.ixvotor), which no registry serves: the push project a
 * token is asked for. With no push server behind the stand-in, the app's package names it.
 */
package com.ixvotor;

public final class PushConfig {
    public final String senderId;

    public PushConfig(String senderId) {
        this.senderId = senderId;
    }
}
