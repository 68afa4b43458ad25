/*
 * Playlist description whose constructor builds a deduplicated Uri list from five item lists and
 * wraps each list or map it keeps in a read-only view. copyWithTracks keeps only the items, audio
 * and subtitle entries chosen by TrackKey values, empties the other two lists, and rebuilds the
 * playlist through the same constructor.
 */
package app.playlist;

import android.net.Uri;

import offline.TrackKey;

import com.google.android.exoplayer2.G_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MediaPlaylist extends BaseMedia {

    public static final MediaPlaylist EMPTY;
    public final List audioItems;
    public final List events;
    public final Map extras;
    public final G_2 drmConfig;
    public final List items;
    public final List subtitleItems;
    public final List tracks;
    public final List uris;

    static {
        List emptyList = Collections.EMPTY_LIST;
        // Shared empty instance: empty id, empty lists and map, no drm config, and disabled.
        EMPTY = new MediaPlaylist("", emptyList, emptyList, emptyList, emptyList, emptyList, emptyList, null, emptyList, false, Collections.EMPTY_MAP, emptyList);
    }

    public MediaPlaylist(String str, List list, List list2, List list3, List list4, List list5, List list6, G_2 g22, List list7, boolean z10, Map map, List list8) {
        super(str, z10, list);
        int i10;
        // Uris keep first-seen order across items, list3, audioItems, subtitleItems and list6; a
        // Uri that is already present is skipped, so a Uri found in two lists appears once.
        ArrayList arrayList = new ArrayList();
        for (i10 = 0; i10 < list2.size(); i10++) {
            Uri uri = ((ResultListener) list2.get(i10)).a;
            if (!arrayList.contains(uri)) {
                arrayList.add(uri);
            }
        }
        addUniqueUris(arrayList, list3);
        addUniqueUris(arrayList, list4);
        addUniqueUris(arrayList, list5);
        addUniqueUris(arrayList, list6);
        this.uris = Collections.unmodifiableList(arrayList);
        this.items = Collections.unmodifiableList(list2);
        // list3 and list6 contribute Uris but are not kept as fields.
        Collections.unmodifiableList(list3);
        this.audioItems = Collections.unmodifiableList(list4);
        this.subtitleItems = Collections.unmodifiableList(list5);
        Collections.unmodifiableList(list6);
        this.drmConfig = g22;
        // tracks may be null; only a non-null list is wrapped.
        if (list7 != null) {
            list7 = Collections.unmodifiableList(list7);
        }
        this.tracks = list7;
        this.extras = Collections.unmodifiableMap(map);
        this.events = Collections.unmodifiableList(list8);
    }

    public static void addUniqueUris(ArrayList arrayList, List list) {
        for (int i10 = 0; i10 < list.size(); i10++) {
            Uri uri = ((ChatLocals) list.get(i10)).a;
            if (!arrayList.contains(uri)) {
                arrayList.add(uri);
            }
        }
    }

    /**
     * Keeps element i of list when some TrackKey has this type and index i, in list order; the
     * break adds each element once. For example, type 1 with keys (1,0), (1,2) and (0,1) over
     * three elements keeps elements 0 and 2.
     */
    public static ArrayList filterByType(List list, int i10, List list2) {
        int i11;
        ArrayList arrayList = new ArrayList(list2.size());
        for (int i12 = 0; i12 < list.size(); i12++) {
            Object obj = list.get(i12);
            for (i11 = 0; i11 < list2.size(); i11++) {
                TrackKey trackKey = (TrackKey) list2.get(i11);
                if (trackKey.type == i10 && trackKey.index == i12) {
                    arrayList.add(obj);
                    break;
                }
            }
        }
        return arrayList;
    }

    @Override
    public final Object copyWithTracks(List list) {
        // Type 0 selects items, 1 audio and 2 subtitles.
        ArrayList filterByType = filterByType(this.items, 0, list);
        List emptyList = Collections.EMPTY_LIST;
        return new MediaPlaylist(this.id, this.values, filterByType, emptyList, filterByType(this.audioItems, 1, list), filterByType(this.subtitleItems, 2, list), emptyList, this.drmConfig, this.tracks, this.enabled, this.extras, this.events);
    }
}
