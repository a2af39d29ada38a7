/*
 * Converts a locale's country code via AuthenticateFromAuthTokenResultUseCase.fromCountryCode.
 */
package app.locale

import java.util.Locale

fun Locale.toCountry(): AuthenticateFromAuthTokenResultUseCase = AuthenticateFromAuthTokenResultUseCase.fromCountryCode(this.country)
