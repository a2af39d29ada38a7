package app.api

import app.common.extensions.notContains
import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.http.HttpHeader

/**
 * True only when the operation's name matches none of these names.
 */
fun ApolloRequest<*>.isAuthRequest(): Boolean =
  listOf(
    "SignUp",
    "Login",
    "RefreshToken",
    "QuickAuth",
    "ReportAnIssueCategories",
    "RemoteAuth"
  ).notContains(operation.name())

/**
 * Appends to the request's HTTP headers; a null list counts as empty.
 */
fun ApolloRequest<*>.addHeader(name: String, value: String): ApolloRequest<*> =
  newBuilder()
    .httpHeaders((httpHeaders ?: emptyList()) + HttpHeader(name, value))
    .build()
