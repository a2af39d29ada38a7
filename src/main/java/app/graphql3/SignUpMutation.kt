/*
 * Describes a GraphQL sign-up mutation: its six constructor values become the document's
 * variables, and its response yields a token and a refresh token. serializeVariables hands the
 * instance to SignUpInputAdapter2.writeSignUpInput, adapter() uses SignUpAdapter to build Data and
 * SignUp, and rootField() takes its selections from SignUpSelections.INSTANCE under
 * CommonFields.mutationType. Equality and hashing cover all six inputs, so two instances are equal
 * only when every value matches, including each Optional wrapper.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.SignUpSelections
import app.graphql.adapter.SignUpAdapter
import app.graphql.adapter.SignUpInputAdapter2
import app.graphql2.CommonFields
/**
 * Only referralCode and campaignCode are wrapped in Optional, matching the document, where they are the
 * two optional String variables and the other four are String!.
 */
class SignUpMutation(
        val countryCode: String,
        val firstName: String,
        val lastName: String,
        val verificationToken: String,
        val referralCode: Optional<String?>,
        val campaignCode: Optional<String?>
) : Mutation<SignUpMutation.Data> {
    /**
     * SignUpAdapter reads the response into Data, so a change to the token fields in the document
     * needs a matching change there.
     */
    override fun adapter(): Adapter<Data> = SignUpAdapter.obj()

    override fun id(): String = "5b0c6b7930a70280f38f0e78ffcecc1de53cf1d1d749b552df7a9f416117f37a"

    override fun document(): String = Companion.document

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // How the two Optional values are written, including whether an absent one is written at
        // all, is decided inside SignUpInputAdapter2.
        SignUpInputAdapter2.writeSignUpInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SignUpMutation) return false

        if (countryCode != other.countryCode) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (verificationToken != other.verificationToken) return false
        // Optional equality tells an absent value apart from a present null, so two mutations that
        // differ only in that way are not equal.
        if (referralCode != other.referralCode) return false
        if (campaignCode != other.campaignCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the six fields in declaration order with 31. The two Optional fields are hashed through
        // their wrapper, which is itself never null here.
        var result = countryCode.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + verificationToken.hashCode()
        result = 31 * result + referralCode.hashCode()
        result = 31 * result + campaignCode.hashCode()
        return result
    }


    override fun toString(): String {
        // The Optional fields print through the Optional wrapper's own toString, not as bare
        // strings.
        return "SignUpMutation(countryCode=$countryCode, firstName=$firstName, lastName=$lastName, verificationToken=$verificationToken, referralCode=$referralCode, campaignCode=$campaignCode)"
    }

    override fun rootField(): CompiledField {
        // The data field sits under the mutation type, and its selections come from
        // SignUpSelections.INSTANCE.signUpSelections rather than being built here.
        return CompiledField.Builder("data", CommonFields.mutationType).selections(SignUpSelections.INSTANCE.signUpSelections).build()
    }
    override fun name(): String {
        return "SignUp"
    }

    /**
     * signUp is nullable, so callers must check it before reading either token.
     */
    class Data(
            val signUp: SignUp?
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (signUp != other.signUp) return false

            return true
        }

        override fun hashCode(): Int {
            return signUp?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(signUp=$signUp)"
        }


    }
    /**
     * Both tokens are non-null properties, so a SignUp exists only when both values are present.
     */
    class SignUp(
            val token: String,
            val refreshToken: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignUp) return false

            if (token != other.token) return false
            if (refreshToken != other.refreshToken) return false

            return true
        }

        override fun hashCode(): Int {
            // Computes 31 * token.hashCode() + refreshToken.hashCode(), wrapping on Int overflow.
            var result = token.hashCode()
            result = 31 * result + refreshToken.hashCode()
            return result
        }

        override fun toString(): String {
            return "SignUp(token=$token, refreshToken=$refreshToken)"
        }


    }

    companion object {
        /**
         * The four String! variables come before the two nullable ones, and each variable is
         * passed to the signUp argument of the same name.
         */
        val document: String
            get() = "mutation SignUp(\$countryCode: String!, \$firstName: String!, \$lastName: String!, \$verificationToken: String!, \$referralCode: String, \$campaignCode: String) { signUp(countryCode: \$countryCode, firstName: \$firstName, lastName: \$lastName, verificationToken: \$verificationToken, referralCode: \$referralCode, campaignCode: \$campaignCode) { token refreshToken } }"

    }
}
