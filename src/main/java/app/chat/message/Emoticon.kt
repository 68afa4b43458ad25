/*
 * Pairs one emoticon pack with the list of its items.
 */
package app.chat.message

data class Emoticon(
    val pack: EmoticonPack,
    val items: List<EmoticonItem>
)
