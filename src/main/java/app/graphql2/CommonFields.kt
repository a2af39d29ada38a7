/*
 * Gathers argument definitions in one companion object, plus the ObjectType for the type named
 * "Mutation". Each argument definition is built by Apollo's CompiledArgumentDefinition.Builder
 * from a bare name string, with no other builder setting applied. Each value is built once, when
 * the companion is first initialized, and is read through the class name, as in
 * CommonFields.primaryKey, so no instance is needed. Several argument names occur more than once.
 * The Kotlin property then takes a number suffix while the built name string stays the same, so
 * the property name never reaches the definition.
 */
package app.graphql2


import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
abstract class CommonFields {
    companion object {
        /**
         * Argument name "pk". The same string is built again at primaryKey2 and primaryKey3, so
         * three separate Builder calls yield three values that carry one name.
         */
        val primaryKey = CompiledArgumentDefinition.Builder("pk").build()
        /**
         * "firstName" and the "lastName" below each recur twice more, as firstName2/lastName2 and
         * firstName3/lastName3, with identical strings.
         */
        val firstName = CompiledArgumentDefinition.Builder("firstName").build()
        val lastName = CompiledArgumentDefinition.Builder("lastName").build()
        /**
         * "installationToken" and "deviceToken" each occur only here in this object, so neither
         * has a suffixed twin.
         */
        val installationToken = CompiledArgumentDefinition.Builder("installationToken").build()
        val deviceToken = CompiledArgumentDefinition.Builder("deviceToken").build()
        val featureName = CompiledArgumentDefinition.Builder("featureName").build()
        val isEnabled = CompiledArgumentDefinition.Builder("isEnabled").build()
        val avatar = CompiledArgumentDefinition.Builder("avatar").build()
        val mapStyle = CompiledArgumentDefinition.Builder("mapStyle").build()
        /**
         * Editing a string changes the name that definition carries, while renaming the property
         * leaves the built name untouched.
         */
        val cancellationReason = CompiledArgumentDefinition.Builder("cancellationReason").build()
        val subscriptionMembershipId = CompiledArgumentDefinition.Builder("subscriptionMembershipId").build()
        val subscriptionOffer = CompiledArgumentDefinition.Builder("subscriptionOffer").build()
        /**
         * "chargingLocation" is built four times: here and at chargingLocation2, chargingLocation3
         * and chargingLocation4, each from its own Builder call.
         */
        val chargingLocation = CompiledArgumentDefinition.Builder("chargingLocation").build()
        val category = CompiledArgumentDefinition.Builder("category").build()
        val chargingLocation2 = CompiledArgumentDefinition.Builder("chargingLocation").build()
        val comment = CompiledArgumentDefinition.Builder("comment").build()
        /**
         * "evses" is a separate name from "evse", which is built at evse and evse2 further down.
         */
        val evses = CompiledArgumentDefinition.Builder("evses").build()
        val activeIssue = CompiledArgumentDefinition.Builder("activeIssue").build()
        val issue = CompiledArgumentDefinition.Builder("issue").build()
        val chargingLocation3 = CompiledArgumentDefinition.Builder("chargingLocation").build()
        val chargingLocation4 = CompiledArgumentDefinition.Builder("chargingLocation").build()
        val photos = CompiledArgumentDefinition.Builder("photos").build()
        val photo = CompiledArgumentDefinition.Builder("photo").build()
        val name = CompiledArgumentDefinition.Builder("name").build()
        val octoEvDbId = CompiledArgumentDefinition.Builder("octoEvDbId").build()
        val regNumber = CompiledArgumentDefinition.Builder("regNumber").build()
        /**
         * Second "pk"; only the property name differs from primaryKey.
         */
        val primaryKey2 = CompiledArgumentDefinition.Builder("pk").build()
        val hexCode = CompiledArgumentDefinition.Builder("hexCode").build()
        val primaryKey3 = CompiledArgumentDefinition.Builder("pk").build()
        /**
         * From address1 to postcode the names run in one block, where firstName2 and lastName2
         * repeat strings already built at firstName and lastName.
         */
        val address1 = CompiledArgumentDefinition.Builder("address1").build()
        val address2 = CompiledArgumentDefinition.Builder("address2").build()
        val address3 = CompiledArgumentDefinition.Builder("address3").build()
        val address4 = CompiledArgumentDefinition.Builder("address4").build()
        val countryCode = CompiledArgumentDefinition.Builder("countryCode").build()
        val firstName2 = CompiledArgumentDefinition.Builder("firstName").build()
        val lastName2 = CompiledArgumentDefinition.Builder("lastName").build()
        val postcode = CompiledArgumentDefinition.Builder("postcode").build()
        /**
         * "routeParams" and "routeId" each appear twice in a row, and each suffixed copy holds the
         * identical name string.
         */
        val routeParams = CompiledArgumentDefinition.Builder("routeParams").build()
        val routeParams2 = CompiledArgumentDefinition.Builder("routeParams").build()
        val routeId = CompiledArgumentDefinition.Builder("routeId").build()
        val routeId2 = CompiledArgumentDefinition.Builder("routeId").build()
        /**
         * Second of three "countryCode" entries; the third is countryCode3.
         */
        val countryCode2 = CompiledArgumentDefinition.Builder("countryCode").build()
        val redirectUri = CompiledArgumentDefinition.Builder("redirectUri").build()
        /**
         * "campaignCode" and "referralCode" are each built four times in this object, at the
         * unsuffixed name and at suffixes 2 to 4.
         */
        val campaignCode = CompiledArgumentDefinition.Builder("campaignCode").build()
        val challenge = CompiledArgumentDefinition.Builder("challenge").build()
        val code = CompiledArgumentDefinition.Builder("code").build()
        val referralCode = CompiledArgumentDefinition.Builder("referralCode").build()
        val verificationToken = CompiledArgumentDefinition.Builder("verificationToken").build()
        /**
         * "email" occurs three times (email, email2, email3), "password" twice (password,
         * password2) and "refreshToken" twice (refreshToken, refreshToken2).
         */
        val email = CompiledArgumentDefinition.Builder("email").build()
        val password = CompiledArgumentDefinition.Builder("password").build()
        val shortLivedToken = CompiledArgumentDefinition.Builder("shortLivedToken").build()
        val user = CompiledArgumentDefinition.Builder("user").build()
        val refreshToken = CompiledArgumentDefinition.Builder("refreshToken").build()
        val remoteToken = CompiledArgumentDefinition.Builder("remoteToken").build()
        val email2 = CompiledArgumentDefinition.Builder("email").build()
        val currentPassword = CompiledArgumentDefinition.Builder("currentPassword").build()
        val newPassword = CompiledArgumentDefinition.Builder("newPassword").build()
        val refreshToken2 = CompiledArgumentDefinition.Builder("refreshToken").build()
        val campaignCode2 = CompiledArgumentDefinition.Builder("campaignCode").build()
        val email3 = CompiledArgumentDefinition.Builder("email").build()
        val referralCode2 = CompiledArgumentDefinition.Builder("referralCode").build()
        val password2 = CompiledArgumentDefinition.Builder("password").build()
        val campaignCode3 = CompiledArgumentDefinition.Builder("campaignCode").build()
        val countryCode3 = CompiledArgumentDefinition.Builder("countryCode").build()
        val firstName3 = CompiledArgumentDefinition.Builder("firstName").build()
        val lastName3 = CompiledArgumentDefinition.Builder("lastName").build()
        val referralCode3 = CompiledArgumentDefinition.Builder("referralCode").build()
        /**
         * verificationToken2 repeats the name first built at verificationToken.
         */
        val verificationToken2 = CompiledArgumentDefinition.Builder("verificationToken").build()
        val campaignCode4 = CompiledArgumentDefinition.Builder("campaignCode").build()
        val idToken = CompiledArgumentDefinition.Builder("idToken").build()
        val providerName = CompiledArgumentDefinition.Builder("providerName").build()
        val referralCode4 = CompiledArgumentDefinition.Builder("referralCode").build()
        /**
         * "session" is built four times: session, session2, session3 and session4, the last near
         * the end of the object.
         */
        val session = CompiledArgumentDefinition.Builder("session").build()
        val sessionType = CompiledArgumentDefinition.Builder("sessionType").build()
        val coordinates = CompiledArgumentDefinition.Builder("coordinates").build()
        val evse = CompiledArgumentDefinition.Builder("evse").build()
        val session2 = CompiledArgumentDefinition.Builder("session").build()
        val session3 = CompiledArgumentDefinition.Builder("session").build()
        val instructionType = CompiledArgumentDefinition.Builder("instructionType").build()
        /**
         * "paymentMethodId" is built twice, at paymentMethodId and paymentMethodId2, while
         * setupIntentId, paymentId and paymentIntentId occur once each.
         */
        val setupIntentId = CompiledArgumentDefinition.Builder("setupIntentId").build()
        val paymentId = CompiledArgumentDefinition.Builder("paymentId").build()
        val paymentIntentId = CompiledArgumentDefinition.Builder("paymentIntentId").build()
        val paymentMethodId = CompiledArgumentDefinition.Builder("paymentMethodId").build()
        val paymentMethodId2 = CompiledArgumentDefinition.Builder("paymentMethodId").build()
        /**
         * code2 and code3 repeat the "code" name first built at code, giving three values for one
         * string.
         */
        val code2 = CompiledArgumentDefinition.Builder("code").build()
        val code3 = CompiledArgumentDefinition.Builder("code").build()
        /**
         * evse2 and session4 close the argument list, and both repeat names built earlier, at evse
         * and session.
         */
        val evse2 = CompiledArgumentDefinition.Builder("evse").build()
        val session4 = CompiledArgumentDefinition.Builder("session").build()
        /**
         * The only ObjectType entry in this file; every other entry here goes through CompiledArgumentDefinition.
         */
        val mutationType = ObjectType.Builder("Mutation").build()
    }
}
