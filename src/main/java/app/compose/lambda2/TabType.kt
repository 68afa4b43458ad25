package app.compose.lambda2

/** A tab of the emoticon picker: the recent emoticons, or one emoticon pack. */
sealed interface TabType

/** The tab listing the recently used emoticons. */
data object EmoticonAllTab : TabType

/** The tab of the pack with this id. */
data class TabSelected(val packId: String) : TabType
