package app.presentation.format

import app.logout.AccountLogoutUseCase

/** The logout use case's call form of [AccountLogoutUseCase.logout]: a null id clears the active account. */
fun AccountLogoutUseCase.logout(id: String?) = logout(newAccountId = id)
