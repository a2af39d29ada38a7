/*
 * Turns a JSON error response into ErrorDetails by reading string fields and an optional
 * extra_fields object from its nested error object. If anything throws while parsing, the result
 * is a fallback ErrorDetails that carries only a generic message.
 */
package api.errors

import app.locale.JsonFields
import model.ErrorDetails
import org.json.JSONObject

class JsonErrorParser : JsonErrorParserContract {
    override fun parse(json: JSONObject): ErrorDetails {
        val attempt = runCatching {
            // getJSONObject throws when error is missing or is not an object, which sends control
            // to the fallback below.
            val error = json.getJSONObject(ERROR)
            val rawCharge = JsonFields.optString(error, CHARGE)
            val rawCode = JsonFields.optString(error, CODE)
            val rawDeclineCode = JsonFields.optString(error, DECLINE_CODE)
            val rawMessage = JsonFields.optString(error, MESSAGE)
            val rawParam = JsonFields.optString(error, PARAM)
            val rawType = JsonFields.optString(error, TYPE)
            val rawDocUrl = JsonFields.optString(error, DOC_URL)
            val rawExtraFields = error.optJSONObject(EXTRA_FIELDS)
            // This stays null when extra_fields is absent or is not an object. Otherwise each
            // value, nested or plain, is stringified with toString, so {"a":1} yields a to "1".
            val extraFields = rawExtraFields?.let { element ->
                rawExtraFields.keys().asSequence().map {
                    extraFields(element, it)
                }.toMap()
            }
            ErrorDetails(
                type = rawType,
                message = rawMessage,
                code = rawCode,
                param = rawParam,
                declineCode = rawDeclineCode,
                charge = rawCharge,
                docUrl = rawDocUrl,
                extraFields = extraFields
            )
        }

        // runCatching catches every Throwable from the block, not just JSON errors.
        return attempt.getOrElse {
            ErrorDetails(
                message = "An improperly formatted error response was found.",
            )
        }
    }

    private fun extraFields(extraFields: JSONObject, key: String): Pair<String, String> {
        return key to extraFields[key].toString()
    }

    companion object {
        private const val CHARGE = "charge"
        private const val CODE = "code"
        private const val DECLINE_CODE = "decline_code"
        private const val MESSAGE = "message"
        private const val PARAM = "param"
        private const val TYPE = "type"
        private const val DOC_URL = "doc_url"
        private const val EXTRA_FIELDS = "extra_fields"
        private const val ERROR = "error"
    }
}
