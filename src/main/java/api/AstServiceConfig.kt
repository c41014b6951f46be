/*
 * Exposes the shared client base URL, read once when an instance is built.
 */
package api

/** The drama API's service: its base URL comes from the app's one API setting. */
class AstServiceConfig {
    val baseUrl: String = config.ClientConfig.baseUrl
}
