package applinks

class PathNormalizer {
    private val localePrefixes = listOf("/de/", "/es/", "/fr/", "/it/")
    private val pathPrefixes = listOf("/app/") + localePrefixes

    /**
     * "/app/de/map/123" with id 123 gives "/map": suffix dropped, then "/app/" and "/de/" each
     * become "/", then slashes trimmed and one leading slash kept, as the route paths have. "/app/" goes first so that a locale segment after it
     * starts with "/" and still matches.
     */
    fun normalizePath(rawPath: String, id: Int?): String {
        var path = rawPath
            .removeSuffix("/$id")
        // replace() rewrites every occurrence, not only a leading one.
        pathPrefixes.forEach { prefix ->
            path = path.replace(prefix, "/")
        }
        return "/" + path.trim('/')
    }
}
