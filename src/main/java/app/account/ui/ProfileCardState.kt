/*
 * Profile card data; header and subheader are nullable, the rest required.
 */
package app.account.ui

import app.auth2.AvatarType

data class ProfileCardState(
    val header: String?,
    val subheader: String?,
    val milestone: AvatarType,
    val accountTitle: String,
)
