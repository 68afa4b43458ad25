package tab

/** The emoticon select sheet's tabs: the recommended packs, one of the room's packs, the emoticons owned. */
sealed interface EmoticonTabType {
    data object Recommend : EmoticonTabType

    data class Pack(val packId: String) : EmoticonTabType

    data object Owned : EmoticonTabType
}
