package live.room.model

/**
 * How the live room was reached: by creating it or by joining it.
 */
sealed class ChannelSource : java.io.Serializable
