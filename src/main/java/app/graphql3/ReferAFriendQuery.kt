/*
 * Describes the ReferAFriend query, which takes one Boolean and returns the user's referral
 * details together with a referral total. serializeVariables writes completed through
 * CompletedInputAdapter. That value is the argument of userReferralTotal only; me.referralInfo is
 * requested without arguments. MeReferralTotalAdapter reads the reply into Data, where me and
 * userReferralTotal are both declared non-null. Every class compares and hashes by all of its
 * fields.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.ReferralSelections
import app.graphql.adapter.CompletedInputAdapter
import app.graphql.adapter.MeReferralTotalAdapter
import app.graphql2.QueryFieldArguments
import java.math.BigDecimal

class ReferAFriendQuery(
    val completed: Boolean,
) : Query<ReferAFriendQuery.Data> {
    // Adapter for the response data
    override fun adapter(): Adapter<Data> = MeReferralTotalAdapter.obj()

    // Operation id
    override fun id(): String {
        return "4af756c800b9cd7e68e64cc42acfad58883e3948e0a9b6b556c9cb4871ffa22d"
    }

    // Operation document
    override fun document(): String {
        // Shares text() with the companion, so the document can be read without an instance.
        return text()
    }

    // Writes the operation variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ): Unit = writer.run { CompletedInputAdapter.writeCompletedInput(writer, this@ReferAFriendQuery, customScalarAdapters, withDefaults) }

    // Root field with its selections
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFieldArguments.queryType)
        .selections(ReferralSelections.INSTANCE.selections)
        .build()

    /**
     * Only completed takes part: ReferAFriendQuery(true) equals another ReferAFriendQuery(true)
     * but not ReferAFriendQuery(false). hashCode uses the Boolean's hash to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferAFriendQuery) return false
        if (completed != other.completed) {
            return false
        }
        return true
    }

    // Operation name
    override fun name(): String {
        return "ReferAFriend"
    }

    override fun hashCode(): Int {
        return completed.hashCode()
    }

    override fun toString(): String {
        return "ReferAFriendQuery(completed=$completed)"
    }

    companion object {
        fun text(): String {
            // The escaped $completed stays literal for GraphQL. It is declared Boolean! and passed
            // only to userReferralTotal.
            return "query ReferAFriend(\$completed: Boolean!) { me { referralInfo { code url qrCode totalAmount currency } } userReferralTotal(completed: \$completed) { value currency } }"
        }
    }

    class Data(
        val me: Me,
        val userReferralTotal: UserReferralTotal,
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            // A difference in either field makes the results unequal; the || short-circuits, so
            // userReferralTotal is compared only when me matches.
            if (me != other.me || userReferralTotal != other.userReferralTotal) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // With hashes m and u the result is 31*m+u.
            var result = me.hashCode()
            result = 31 * result + userReferralTotal.hashCode()
            return result
        }

        override fun toString(): String {
            return "Data(me=${me}, userReferralTotal=${userReferralTotal})"
        }
    }

    /**
     * Holds the referral details under me; it is non-null, like its only field.
     */
    class Me(
        val referralInfo: ReferralInfo,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Me) return false
            if (referralInfo != other.referralInfo) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return referralInfo.hashCode()
        }

        override fun toString(): String {
            return "Me(referralInfo=$referralInfo)"
        }
    }

    /**
     * All five fields are non-null. totalAmount is an Int, unlike the BigDecimal value in
     * UserReferralTotal.
     */
    class ReferralInfo(
        val code: String,
        val url: String,
        val qrCode: String,
        val totalAmount: Int,
        val currency: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReferralInfo) return false
            if (code != other.code) {
                return false
            }
            if (url != other.url) {
                return false
            }
            if (qrCode != other.qrCode) {
                return false
            }
            if (totalAmount != other.totalAmount) {
                return false
            }
            if (currency != other.currency) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = code.hashCode()
            result = 31 * result + url.hashCode()
            result = 31 * result + qrCode.hashCode()
            // An Int is its own hash, so it is added directly: with running result r and
            // totalAmount 5, this step gives 31*r+5.
            result = 31 * result + totalAmount
            result = 31 * result + currency.hashCode()
            return result
        }

        override fun toString(): String {
            return "ReferralInfo(code=$code, url=$url, qrCode=$qrCode, totalAmount=$totalAmount, currency=$currency)"
        }
    }

    class UserReferralTotal(
        val value: BigDecimal,
        val currency: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserReferralTotal) return false
            // BigDecimal.equals also compares scale, so 1.0 and 1.00 differ here although they are
            // numerically equal. BigDecimal.hashCode is scale-sensitive as well, which keeps the
            // two consistent.
            if (value != other.value) {
                return false
            }
            if (currency != other.currency) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // With hashes v and c the result is 31*v+c.
            var result = value.hashCode()
            result = 31 * result + currency.hashCode()
            return result
        }

        override fun toString(): String {
            return "UserReferralTotal(value=${value}, currency=${currency})"
        }
    }
}
