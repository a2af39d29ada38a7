/*
 * Builds Typeform links: each subclass fixes a form id and an ordered parameter list, and buildUrl
 * appends the form id and the encoded query to the base URL.
 */
package navigation

import android.net.Uri

sealed class TypeformUrlBuilder(
    private val formId: String,
    private val params: List<TypeformParam>?,
) {
    private val baseUrl = "https://acme.typeform.example/to/"

    sealed class TypeformParam(
        private val key: String,
        private val value: String,
    ) {
        fun toQueryParam(): String = "$key=${Uri.encode(value, "@")}"

        /**
         * The value is lowercased before storage, so "Android" is sent as "android".
         */
        class SourceParam(value: String) : TypeformParam("source", value.lowercase())

        class ChargingLocationParam(value: String) : TypeformParam("charging_location", value)

        class AccountNumberParam(value: String) : TypeformParam("acc_number", value)

        class EmailParam(value: String) : TypeformParam("email", value)
    }

    class PlatformFormUrl(
        private val platform: String,
        private val accountNumber: String,
        private val email: String,
        private val locationId: String,
    ) : TypeformUrlBuilder(
        "b97tsyxq",
        listOf(
            TypeformParam.AccountNumberParam(accountNumber),
            TypeformParam.EmailParam(email),
            TypeformParam.ChargingLocationParam(locationId),
            TypeformParam.SourceParam(platform),
        ),
    )

    /**
     * The factory returns an AccountFormUrl builder, not a string; call buildUrl on the result for
     * the link.
     */
    companion object {
        /** The account form's address for an account id, the name the cards screen gives it. */
        fun AccountFormUrl(accountId: String, email: String) = AccountFormUrl(accountNumber = accountId, email = email)
    }

    class AccountFormUrl(private val accountNumber: String, private val email: String) : TypeformUrlBuilder(
        "DEqswb8Z",
        listOf(
            TypeformParam.AccountNumberParam(accountNumber),
            TypeformParam.EmailParam(email),
        ),
    )

    /**
     * Null and empty lists both give "", leaving no trailing "?" after the form id.
     */
    private fun buildQueryString(): String = if (!params.isNullOrEmpty()) {
        params.joinToString("&", prefix = "?") { it.toQueryParam() }
    } else {
        ""
    }

    fun buildUrl(): String = baseUrl + formId + buildQueryString()
}
