package friends

data class ReservedBestFriend(
    override val arti: Arti,
    override val dDay: Int,
    override val sharedUrl: String?,
) : ArtiSummary() {
    // The chat room id is always empty here, so it adds 0 to the hash.
    override fun hashCode(): Int {
        // The hash uses the same fields as the generated equals, so equal objects hash alike.
        var result = arti.hashCode()
        result = 31 * result + dDay
        // The extra factor of 31 keeps a slot for the chatRoomId.
        result = 31 * 31 * result + (sharedUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReservedBestFriend(arti=$arti, dDay=$dDay, chatRoomId=, sharedUrl=$sharedUrl)"
    }
}
