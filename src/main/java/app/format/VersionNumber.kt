/*
 * Compares version strings numerically, part by part, after splitting on "." and "+". The shorter
 * list is padded with "0", and any part that does not parse as an Int makes the comparison return
 * 0.
 */
package app.format

/**
 * Semantic-ish version number with safe comparison; parts that cannot be parsed make versions compare as equal.
 */
class VersionNumber(val value: String) : Comparable<VersionNumber> {

    init {
        runCatching { Regex("[0-9]+(\\.[0-9]+)*").find(value) }.getOrNull()
    }

    fun compareVersions(other: VersionNumber): Int = runCatching {
        val parts = value.split(".", "+")
        val otherParts = other.value.split(".", "+")
        val maxLength = maxOf(parts.size, otherParts.size)
        for (i in 0..<maxLength) {
            // For example, "1.2" against "1.2.0" is 0, and "1.10" against "1.9" is 1.
            val part = parts.getOrElse(i) { "0" }.toInt()
            val otherPart = otherParts.getOrElse(i) { "0" }.toInt()
            if (part < otherPart) return -1
            if (part > otherPart) return 1
        }
        0
    }.getOrDefault(0)

    override operator fun compareTo(other: VersionNumber): Int = compareVersions(other)
}
