package app.graphql2

import i6.T_2

abstract class GetEmbeddedSecretForNewPaymentInstructionSchema {
  public companion object {
    /**
     * Only the name string is passed; nothing else is supplied here.
     */
    public val type: T_2 = T_2.a_2("GetEmbeddedSecretForNewPaymentInstruction").a()
  }
}
