/*
 * Password intent carrying one typed PIN character. The constructor accepts any char without
 * checking that it is a digit.
 */
package com.mimeza.fromm.feature.teenmode.screen.password;

public final class PasswordOnPinDigitIntent implements PasswordIntent {
    public final char digit;

    public PasswordOnPinDigitIntent(char c) {
        this.digit = c;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasswordOnPinDigitIntent)) {
            return false;
        }
        if (this.digit != ((PasswordOnPinDigitIntent) other).digit) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the char's code: digit '5' hashes to 53 and prints as OnPinDigit(digit=5).
        return Character.hashCode(this.digit);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("OnPinDigit(digit=");
        stringBuilder.append(this.digit);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
