package friends

import app.holder.AudioEncoder

/** The status of a normal friend who is not leaving. */
data object ActiveFriendship : AudioEncoder()
