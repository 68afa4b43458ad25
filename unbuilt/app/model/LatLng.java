/*
 * Immutable Parcelable pair of float coordinates with value equality. The float constructor
 * range-checks both values, while the parcel constructor restores them in the same order
 * writeToParcel writes them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableFactory;

import app.metadata.ParcelableValue;

import v4.Preconditions;

public final class LatLng implements ParcelableValue {

    public static final Parcelable.Creator<LatLng> CREATOR = new ParcelableFactory(2);
    public final float latitude;
    public final float longitude;

    public LatLng(float f, float f2) {
        // Both bounds are inclusive: latitude must lie in [-90, 90] and longitude in [-180, 180].
        // NaN fails every comparison, so the condition is false for it.
        Preconditions.checkArgument("Invalid latitude or longitude", -90.0f <= f && f <= 90.0f && -180.0f <= f2 && f2 <= 180.0f);
        this.latitude = f;
        this.longitude = f2;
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
        if (obj == null || LatLng.class != obj.getClass()) {
            return false;
        }
        LatLng latLng = (LatLng) obj;
        return this.latitude == latLng.latitude && this.longitude == latLng.longitude;
    }

    @Override
    public final int hashCode() {
        // This is the usual 31-multiplier combination seeded with 17 (527 is 17 * 31), giving (527
        // + d(latitude)) * 31 + d(longitude).
        return com.google.common.primitives.a_2.d(this.longitude) + ((com.google.common.primitives.a_2.d(this.latitude) + 527) * 31);
    }

    @Override
    public final String toString() {
        return "xyz: latitude=" + this.latitude + ", longitude=" + this.longitude;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(this.latitude);
        parcel.writeFloat(this.longitude);
    }

    public LatLng(Parcel parcel) {
        this.latitude = parcel.readFloat();
        this.longitude = parcel.readFloat();
    }
}
