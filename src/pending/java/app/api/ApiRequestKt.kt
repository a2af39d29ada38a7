package app.api

import app.common.extensions.notContains
import i6.d_2
import j6.e_2

/**
 * True only when h().f() matches none of these names.
 */
fun d_2<*>.isAuthRequest(): Boolean =
  listOf(
    "SignUp",
    "Login",
    "RefreshToken",
    "QuickAuth",
    "ReportAnIssueCategories",
    "RemoteAuth"
  ).notContains(h().f())

/**
 * Appends to the list from f(); a null list counts as empty.
 */
inline fun d_2<*>.addHeader(name: String, value: String): d_2<*> =
  m()
    .s((f() ?: emptyList()) + e_2(name, value))
    .e()
