package friends

/**
 * An arti as the fan's friend lists show it.
 */
sealed class ArtiSummary {
    abstract val arti: Arti
    abstract val dDay: Int
    abstract val sharedUrl: String?

    /** The artist's promotion page, read with the star (getFriend); its url is empty when it has none. */
    var promotion: Promotion = Promotion("")
}

/** A promotion page of an artist. */
data class Promotion(val url: String)
