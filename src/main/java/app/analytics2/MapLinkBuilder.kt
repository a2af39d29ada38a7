package app.analytics2

internal object MapLinkBuilder {
    /**
     * The id is inserted as given, without URL encoding.
     */
    fun buildMapUrl(chargepointId: String) = "https://app.example/map/location/$chargepointId"
}
