/*
 * Immutable value that holds three integer resource ids for a notice: its description, its confirm
 * label and its cancel label. Two instances are equal when all three ids match, and hashCode mixes
 * them in that same order, so equal instances hash alike.
 */
package com.mimeza.fromm.feature.chat.component;


public final class NoticeStringRes {

    public final int descriptionRes;

    public final int cancelRes;

    public final int confirmRes;

    /**
     * Arguments come in description, confirm, cancel order, which differs from the order of the
     * field declarations.
     */
    public NoticeStringRes(int descriptionRes, int confirmRes, int cancelRes) {
        super();
        this.descriptionRes = descriptionRes;
        this.confirmRes = confirmRes;
        this.cancelRes = cancelRes;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NoticeStringRes) {
                NoticeStringRes that = (NoticeStringRes) other;
                if (this.descriptionRes == that.descriptionRes) {
                    if (this.confirmRes == that.confirmRes) {
                        if (this.cancelRes == that.cancelRes) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so ids 1, 2, 3 give (1*31+2)*31+3 = 1026.
        return (Integer.hashCode(this.descriptionRes) * 31 + this.confirmRes) * 31 + Integer.hashCode(this.cancelRes);
    }

    public final String toString() {
        return "NoticeStringRes(descriptionRes=" + this.descriptionRes + ", confirmRes=" + this.confirmRes + ", cancelRes=" + this.cancelRes + ")";
    }
}
