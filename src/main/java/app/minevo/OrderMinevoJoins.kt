package app.minevo

import app.model.UserStateFlags

/** Whether the account can pay for a card: the order screen offers the order only then. */
internal fun UserStateFlags.isCardActive(): Boolean = hasValidPaymentInstruction
