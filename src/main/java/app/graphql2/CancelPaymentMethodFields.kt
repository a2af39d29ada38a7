/*
 * Builds once, in a companion object, the Apollo ObjectType named "CancelPaymentMethod".
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class CancelPaymentMethodFields {
    companion object {
        val cancelPaymentMethodType = ObjectType.Builder("CancelPaymentMethod").build()
    }
}
