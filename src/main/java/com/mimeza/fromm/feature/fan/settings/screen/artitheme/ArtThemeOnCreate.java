/*
 * Field-less art theme action: any two instances are equal, share one fixed hash and print the
 * same fixed text.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme;

public final class ArtThemeOnCreate extends ArtThemeAction {
    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ArtThemeOnCreate;
    }

    @Override
    public final int hashCode() {
        return 46672444;
    }

    @Override
    public final String toString() {
        return "OnCreate(currentVersion=1.2.5)";
    }
}
