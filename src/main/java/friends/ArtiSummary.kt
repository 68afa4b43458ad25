package friends

/**
 * An arti as the fan's friend lists show it.
 */
sealed class ArtiSummary {
    abstract val arti: Arti
    abstract val dDay: Int
    abstract val sharedUrl: String?
}
