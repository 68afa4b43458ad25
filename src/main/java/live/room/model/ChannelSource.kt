package live.room.model

/**
 * Where the live screen was entered from: creating a room (FromCreate) or joining one (FromJoin).
 */
sealed class ChannelSource
