/*
 * Stateless ProfileLaunchIntent with a shared INSTANCE. Every OnClickEditBackground equals every
 * other and hashes to one constant.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch;

public final class OnClickEditBackground implements ProfileLaunchIntent {

    public static final OnClickEditBackground INSTANCE = new OnClickEditBackground();

    @Override
    public String toString() {
        return "OnClickEditBackground";
    }

    @Override
    public boolean equals(Object o) {
        return (this == o) || (o instanceof OnClickEditBackground);
    }

    @Override
    public int hashCode() {
        return -791064495;
    }
}
