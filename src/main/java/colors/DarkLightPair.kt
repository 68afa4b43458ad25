package colors

/** A stored color map ("dark" and "light" hex strings) as a (dark, light) pair; nulls where absent. */
fun Map<String, String>?.buildDarkLightPair(): Pair<String?, String?> = Pair(this?.get("dark"), this?.get("light"))
