/*
 * Base for media descriptions that holds an id, an enabled flag and a read-only view of the given
 * values list.
 */
package app.playlist;

import offline.CopyableMedia;

import java.util.Collections;
import java.util.List;

public abstract class BaseMedia implements CopyableMedia {
    public final boolean enabled;
    public final String id;
    public final List values;

    public BaseMedia(String str, boolean z10, List list) {
        this.id = str;
        this.values = Collections.unmodifiableList(list);
        this.enabled = z10;
    }
}
