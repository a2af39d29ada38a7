package app.graphql2

import com.apollographql.apollo.api.ObjectType

/**
 * The signup result of thirdPartyAuthentication, as ThirdPartyAuthenticationSelection names it.
 */
abstract class ThirdPartySignup {
  companion object {
    val type: ObjectType = ObjectType.Builder("ThirdPartySignup").build()
  }
}
