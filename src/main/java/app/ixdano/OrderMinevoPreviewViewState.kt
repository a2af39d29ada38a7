package app.ixdano

/**
 * The card order preview's texts: the purpose text over the address, and a header for each of
 * the address's fields. The preview reads them under the names of the fields' hints.
 */
data class OrderMinevoPreviewViewState(
    val purposeText: String,
    val countryHeader: String,
    val addressLineHeader: String,
    val addressAptHeader: String,
    val addressCityHeader: String,
    val addressRegionHeader: String,
    val addressPostcodeHeader: String,
) {
    val title: String get() = purposeText
    val countryHint: String get() = countryHeader
    val addressLineOneHint: String get() = addressLineHeader
    val addressLineTwoHint: String get() = addressRegionHeader
    val aptNumberHint: String get() = addressAptHeader
    val cityHint: String get() = addressCityHeader
    val postcodeHint: String get() = addressPostcodeHeader
}
