package media

/**
 * The signed-cookie values of the media CDN for this session (a Resource of the login answer);
 * signed media links carry them as Policy, Signature and Key-Pair-Id, and image loads send them
 * joined as one Cookie header.
 */
object ApiServiceGeneratorImpl {
    @JvmField var COOKIE: String = ""
    @JvmField var POLICY: String = ""
    @JvmField var SIGNATURE: String = ""
    @JvmField var KEY_PAIR_ID: String = ""
}
