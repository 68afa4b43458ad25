package live.room.model

data class BroadcastRoom(
    val host: Host,
    val roomInfo: RoomInfo,
    val streamUrl: String,
): StateSource() {
    /**
     * Exposes roomInfo as the state, so both refer to the same object.
     */
    override fun getState(): RoomInfo = roomInfo
}
