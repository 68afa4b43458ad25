package app.cdn

/**
 * The CloudFront signed cookie of the signed-in session, set after login; image requests for
 * protected media send [cookie] as their Cookie header.
 */
object CloudManager {
    @Volatile var cookie: String = ""
    @Volatile var policy: String = ""
    @Volatile var signature: String = ""
    @Volatile var publicKey: String = ""
}
