package live

/** What a caller puts in LiveActivity's "live_param" extra: the room to create or to join. */
typealias LiveParam = live.room.model.ChannelSource
