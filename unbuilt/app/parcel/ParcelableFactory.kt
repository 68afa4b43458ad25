/*
 * A single Parcelable.Creator whose type index selects one of thirty parcelable classes, used both
 * to unparcel single objects and to size typed arrays. newArray and createFromParcel map each
 * index to the same class, and 29 or any other unlisted index falls to ScheduledCommand. Most
 * classes read themselves through a Parcel constructor. The rest are rebuilt here field by field,
 * so each read order must match the order in which the values were written.
 */
package app.parcel

import state.AppComponent

import app.model.CreationTime
import app.model.GeoLocation
import app.tasks.TaskItem
import app.tasks.TaskList

import commands.CommandSchedule
import commands.CustomCommand
import commands.InsertCommand
import commands.ScheduledCommand
import events.EventRecord
import events.EventStream
import headers.HeaderInfo
import headers.StreamInfo
import images.ImageEntry
import items.DetailItem
import items.SummaryItem
import media.TypedText
import tags.ChapterTag
import tags.ImageTag
import tags.InternalTag
import tags.LinkTag
import tags.LookupTag
import tags.NoteTag
import tags.ObjectTag
import tags.PrivateTag
import tags.RawTag
import tags.TextTag
import tags.TocTag
import views.ViewSavedState

import android.os.Parcel
import android.os.Parcelable

import androidx.versionedparcelable.ParcelImpl

import com.google.common.collect.ImmutableList

class ParcelableFactory(@JvmField val type: Int) : Parcelable.Creator<Any> {

    /**
     * Returns a null-filled array of the exact element class, so a size of 0 gives an empty typed
     * array.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (this.type) {
            0 -> arrayOfNulls<ParcelImpl>(size)
            1 -> arrayOfNulls<CreationTime>(size)
            2 -> arrayOfNulls<GeoLocation>(size)
            3 -> arrayOfNulls<AppComponent>(size)
            4 -> arrayOfNulls<TaskList>(size)
            5 -> arrayOfNulls<TaskItem>(size)
            6 -> arrayOfNulls<ViewSavedState>(size)
            7 -> arrayOfNulls<DetailItem>(size)
            8 -> arrayOfNulls<SummaryItem>(size)
            9 -> arrayOfNulls<TypedText>(size)
            10 -> arrayOfNulls<ImageEntry>(size)
            11 -> arrayOfNulls<HeaderInfo>(size)
            12 -> arrayOfNulls<StreamInfo>(size)
            13 -> arrayOfNulls<EventRecord>(size)
            14 -> arrayOfNulls<EventStream>(size)
            15 -> arrayOfNulls<ImageTag>(size)
            16 -> arrayOfNulls<RawTag>(size)
            17 -> arrayOfNulls<ChapterTag>(size)
            18 -> arrayOfNulls<TocTag>(size)
            19 -> arrayOfNulls<NoteTag>(size)
            20 -> arrayOfNulls<ObjectTag>(size)
            21 -> arrayOfNulls<InternalTag>(size)
            22 -> arrayOfNulls<LookupTag>(size)
            23 -> arrayOfNulls<PrivateTag>(size)
            24 -> arrayOfNulls<TextTag>(size)
            25 -> arrayOfNulls<LinkTag>(size)
            26 -> arrayOfNulls<CustomCommand>(size)
            27 -> arrayOfNulls<InsertCommand>(size)
            28 -> arrayOfNulls<CommandSchedule>(size)
            else -> arrayOfNulls<ScheduledCommand>(size)
        }
    }

    override fun createFromParcel(parcel: Parcel): Any {
        return when (this.type) {
            0 -> {
                ParcelImpl(parcel)
            }
            1 -> {
                CreationTime(parcel)
            }
            2 -> {
                GeoLocation(parcel)
            }
            3 -> {
                // The constructor reads first, and the extra int is the next value after whatever
                // it consumed.
                AppComponent(parcel).also {
                    it.value = parcel.readInt()
                }
            }
            4 -> {
                TaskList(parcel)
            }
            5 -> {
                TaskItem(parcel)
            }
            6 -> {
                ViewSavedState(parcel).also {
                    // readValue may return null, which the Int? cast keeps. A stored non-Int value
                    // throws ClassCastException.
                    it.savedValue = parcel.readValue(ViewSavedState::class.java.classLoader) as Int?
                }
            }
            // The fields are read in this order: three strings, two booleans stored as ints (0
            // gives false, any other value true), a string list and a final string.
            7 -> DetailItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.createStringArrayList(),
                parcel.readString()
            )
            // Four strings are read in order, and each may be null.
            8 -> SummaryItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            9 -> {
                // The string is read before the int even though the constructor takes the int
                // first. A null string throws NullPointerException.
                val text = parcel.readString()!!
                TypedText(parcel.readInt(), text)
            }
            10 -> {
                ImageEntry(parcel)
            }
            11 -> {
                HeaderInfo(parcel)
            }
            12 -> {
                StreamInfo(parcel)
            }
            13 -> {
                EventRecord(parcel)
            }
            14 -> {
                EventStream(parcel)
            }
            15 -> {
                ImageTag(parcel)
            }
            16 -> {
                RawTag(parcel)
            }
            17 -> {
                ChapterTag(parcel)
            }
            18 -> {
                TocTag(parcel)
            }
            19 -> {
                NoteTag(parcel)
            }
            20 -> {
                ObjectTag(parcel)
            }
            21 -> {
                InternalTag(parcel)
            }
            22 -> {
                LookupTag(parcel)
            }
            23 -> {
                PrivateTag(parcel)
            }
            24 -> {
                // Reads name, then detail, then a string array that is copied into an
                // ImmutableList. A null array fails the !!, and ImmutableList.copyOf rejects null
                // elements.
                val name = parcel.readString()!!
                val detail = parcel.readString()
                TextTag(parcel.createStringArray()!!.let {
                    ImmutableList.copyOf(it)
                }, name, detail)
            }
            25 -> {
                LinkTag(parcel)
            }
            26 -> {
                CustomCommand(parcel)
            }
            27 -> {
                InsertCommand(parcel)
            }
            28 -> {
                // readList fills a fresh list, resolving its elements with ScheduledCommand's
                // class loader.
                CommandSchedule(ArrayList<Any?>().also {
                    parcel.readList(it, ScheduledCommand::class.java.classLoader)
                })
            }
            else -> {
                // Two longs precede the int, but the constructor takes the int first: a parcel
                // holding 5L, 9L, 2 yields ScheduledCommand(2, 5, 9).
                val first = parcel.readLong()
                val second = parcel.readLong()
                ScheduledCommand(parcel.readInt(), first, second)
            }
        }
    }
}
