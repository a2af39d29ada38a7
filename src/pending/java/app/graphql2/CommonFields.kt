package app.graphql2

import i6.T_2
import i6.o_2

/**
 * Never instantiated: abstract, with every member on the companion and read as
 * CommonFields.primaryKey and so on.
 */
abstract class CommonFields {
    /**
     * Companion vals initialize in declaration order on first access to any of them; none reads
     * another, so reordering changes nothing.
     */
    companion object {
        /**
         * The string passed is what matters, not the Kotlin name; renaming a val leaves its string
         * unchanged.
         */
        val primaryKey = o_2.a_2("pk").a()
        val firstName = o_2.a_2("firstName").a()
        val lastName = o_2.a_2("lastName").a()
        val installationToken = o_2.a_2("installationToken").a()
        val deviceToken = o_2.a_2("deviceToken").a()
        val featureName = o_2.a_2("featureName").a()
        val isEnabled = o_2.a_2("isEnabled").a()
        val avatar = o_2.a_2("avatar").a()
        val mapStyle = o_2.a_2("mapStyle").a()
        val cancellationReason = o_2.a_2("cancellationReason").a()
        val subscriptionMembershipId = o_2.a_2("subscriptionMembershipId").a()
        val subscriptionOffer = o_2.a_2("subscriptionOffer").a()
        val chargingLocation = o_2.a_2("chargingLocation").a()
        val category = o_2.a_2("category").a()
        /**
         * Same string as chargingLocation. Repeated strings get numeric suffixes:
         * "chargingLocation" four times, "pk" three, "campaignCode" four, "session" four, "email"
         * three.
         */
        val chargingLocation2 = o_2.a_2("chargingLocation").a()
        val comment = o_2.a_2("comment").a()
        val evses = o_2.a_2("evses").a()
        val activeIssue = o_2.a_2("activeIssue").a()
        val issue = o_2.a_2("issue").a()
        val chargingLocation3 = o_2.a_2("chargingLocation").a()
        val chargingLocation4 = o_2.a_2("chargingLocation").a()
        val photos = o_2.a_2("photos").a()
        val photo = o_2.a_2("photo").a()
        val name = o_2.a_2("name").a()
        val octoEvDbId = o_2.a_2("octoEvDbId").a()
        val regNumber = o_2.a_2("regNumber").a()
        /**
         * Passes "pk" again, exactly as primaryKey does; removing one duplicate breaks every
         * caller that names it.
         */
        val primaryKey2 = o_2.a_2("pk").a()
        val hexCode = o_2.a_2("hexCode").a()
        val primaryKey3 = o_2.a_2("pk").a()
        val address1 = o_2.a_2("address1").a()
        val address2 = o_2.a_2("address2").a()
        val address3 = o_2.a_2("address3").a()
        val address4 = o_2.a_2("address4").a()
        val countryCode = o_2.a_2("countryCode").a()
        val firstName2 = o_2.a_2("firstName").a()
        val lastName2 = o_2.a_2("lastName").a()
        val postcode = o_2.a_2("postcode").a()
        val routeParams = o_2.a_2("routeParams").a()
        val routeParams2 = o_2.a_2("routeParams").a()
        val routeId = o_2.a_2("routeId").a()
        val routeId2 = o_2.a_2("routeId").a()
        val countryCode2 = o_2.a_2("countryCode").a()
        val redirectUri = o_2.a_2("redirectUri").a()
        val campaignCode = o_2.a_2("campaignCode").a()
        val challenge = o_2.a_2("challenge").a()
        val code = o_2.a_2("code").a()
        val referralCode = o_2.a_2("referralCode").a()
        val verificationToken = o_2.a_2("verificationToken").a()
        val email = o_2.a_2("email").a()
        val password = o_2.a_2("password").a()
        val shortLivedToken = o_2.a_2("shortLivedToken").a()
        val user = o_2.a_2("user").a()
        val refreshToken = o_2.a_2("refreshToken").a()
        val remoteToken = o_2.a_2("remoteToken").a()
        val email2 = o_2.a_2("email").a()
        val currentPassword = o_2.a_2("currentPassword").a()
        val newPassword = o_2.a_2("newPassword").a()
        val refreshToken2 = o_2.a_2("refreshToken").a()
        val campaignCode2 = o_2.a_2("campaignCode").a()
        val email3 = o_2.a_2("email").a()
        val referralCode2 = o_2.a_2("referralCode").a()
        val password2 = o_2.a_2("password").a()
        val campaignCode3 = o_2.a_2("campaignCode").a()
        val countryCode3 = o_2.a_2("countryCode").a()
        val firstName3 = o_2.a_2("firstName").a()
        val lastName3 = o_2.a_2("lastName").a()
        val referralCode3 = o_2.a_2("referralCode").a()
        val verificationToken2 = o_2.a_2("verificationToken").a()
        val campaignCode4 = o_2.a_2("campaignCode").a()
        val idToken = o_2.a_2("idToken").a()
        val providerName = o_2.a_2("providerName").a()
        val referralCode4 = o_2.a_2("referralCode").a()
        val session = o_2.a_2("session").a()
        val sessionType = o_2.a_2("sessionType").a()
        val coordinates = o_2.a_2("coordinates").a()
        val evse = o_2.a_2("evse").a()
        val session2 = o_2.a_2("session").a()
        val session3 = o_2.a_2("session").a()
        val instructionType = o_2.a_2("instructionType").a()
        val setupIntentId = o_2.a_2("setupIntentId").a()
        val paymentId = o_2.a_2("paymentId").a()
        val paymentIntentId = o_2.a_2("paymentIntentId").a()
        val paymentMethodId = o_2.a_2("paymentMethodId").a()
        val paymentMethodId2 = o_2.a_2("paymentMethodId").a()
        val code2 = o_2.a_2("code").a()
        val code3 = o_2.a_2("code").a()
        val evse2 = o_2.a_2("evse").a()
        val session4 = o_2.a_2("session").a()
        /**
         * The only T_2 entry in this file; every other entry here goes through o_2.
         */
        val mutationType = T_2.a_2("Mutation").a()
    }
}
