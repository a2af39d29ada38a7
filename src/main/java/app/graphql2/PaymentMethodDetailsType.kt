package app.graphql2


import com.apollographql.apollo.api.InterfaceType
abstract class PaymentMethodDetailsType {
  companion object {
    /**
     * Built with InterfaceType rather than T_2, unlike most types here.
     */
    val type: InterfaceType =
      InterfaceType.Builder("PaymentMethodDetailsType").build()
  }
}
