/*
 * Resolves the API base URL anew on every read, so a changed property takes effect at once.
 */
package config

object ClientConfig {
    /**
     * The one setting every API base URL comes from: the system property "api.base.url",
     * pointing at this machine by default.
     */
    @JvmStatic
    val baseUrl: String
        get() = System.getProperty("api.base.url", "http://127.0.0.1:8080/")
}
