/*
 * Immutable Parcelable holder for one millisecond timestamp, compared and hashed by that value
 * alone. The parcel constructor reads back the single long that writeToParcel writes.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableFactory;

import app.metadata.ParcelableValue;

public final class CreationTime implements ParcelableValue {

    public static final Parcelable.Creator<CreationTime> CREATOR = new ParcelableFactory(1);
    public final long timeMillis;

    public CreationTime(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof would also accept subclasses, but the class is final, so only CreationTime
        // instances pass this check.
        if (!(obj instanceof CreationTime)) {
            return false;
        }
        return this.timeMillis == ((CreationTime) obj).timeMillis;
    }

    @Override
    public final int hashCode() {
        return com.google.common.primitives.a_2.e(this.timeMillis);
    }

    @Override
    public final String toString() {
        // -2082844800000 ms is the sentinel for a time that was never set
        return "Creation time: " + (this.timeMillis == -2082844800000L ? "unset" : Long.valueOf(this.timeMillis));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.timeMillis);
    }

    public CreationTime(Parcel parcel) {
        // Reads exactly the one long written by writeToParcel, so the two methods must change
        // together.
        this.timeMillis = parcel.readLong();
    }
}
