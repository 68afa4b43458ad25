/*
 * Stateless EditPhoneEffect with a shared INSTANCE. Every ShowUnknownError of this package equals
 * every other and hashes to one constant.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone;


public final class ShowUnknownError implements EditPhoneEffect {

    public static final ShowUnknownError INSTANCE = new ShowUnknownError();

    @Override
    public String toString() {
        return "ShowUnknownError";
    }

    @Override
    public boolean equals(Object o) {
        return (this == o) || (o instanceof ShowUnknownError);
    }

    @Override
    public int hashCode() {
        return -1488960296;
    }
}
