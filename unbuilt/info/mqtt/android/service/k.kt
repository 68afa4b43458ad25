/*
 * Parcelable creator that rebuilds an l_2 from a parcel. It reads a byte array for the
 * constructor, an int into qos, a two-element boolean array for the retained and duplicate flags,
 * and finally a string into a.
 */
package info.mqtt.android.service

import android.os.Parcel
import android.os.Parcelable

class k : Parcelable.Creator<l_2> {

    override fun createFromParcel(parcel: Parcel): l_2 =
        l_2(parcel.createByteArray()).also {
            it.qos = parcel.readInt()

            // The reads must follow the order in which the fields were written. A null boolean
            // array throws at !!.
            parcel.createBooleanArray()!!.also { booleanArr ->
                it.setRetained(booleanArr[0])
                it.setDuplicate(booleanArr[1])
            }

            it.a = parcel.readString()
        }


    override fun newArray(size: Int) = arrayOfNulls<l_2>(size)
}
