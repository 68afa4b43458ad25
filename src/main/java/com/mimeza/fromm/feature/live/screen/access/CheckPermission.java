/*
 * Stateless AccessEffect with one shared instance. Because it has no fields, equality depends only
 * on type, and hashCode returns a fixed value to stay consistent with that.
 */
package com.mimeza.fromm.feature.live.screen.access;

public final class CheckPermission implements AccessEffect
  {
    public static final CheckPermission INSTANCE = new CheckPermission();

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (!(object instanceof CheckPermission)) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      return -662514654;
    }

    @Override
    public final String toString() {
      return "CheckPermission";
    }
  }
