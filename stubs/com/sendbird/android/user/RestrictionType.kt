/*
 * Stand-in for the Sendbird Chat SDK, which no registry serves: the kind of restriction put on a
 * user, with the value the server's "restriction_type" field carries.
 */
package com.sendbird.android.user

enum class RestrictionType(val value: String) {
    MUTED("muted"),
}
