package app.accounts

import app.model.Account

/** The name an account is shown under: its entity's name. */
fun Account.accountTitle(): String = entityName
