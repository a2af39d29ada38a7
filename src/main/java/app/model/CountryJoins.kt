package app.model

/**
 * A country under the names the car's Google sign-up gives its codes and its last flag (called with named
 * arguments; the codes come last so that this stands beside the constructor's own signature).
 */
fun Country(name: String, isSignupSupported: Boolean, isPostCodeRequired: Boolean, code: String, iso3Code: String) =
    Country(
        name = name, alpha2Code = code, alpha3Code = iso3Code, isSignupSupported = isSignupSupported,
        isValidDeliveryLocation = isPostCodeRequired,
    )
