/*
 * Builds once, in a companion object, the Apollo ObjectType named "CancelEJNCard".
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class CancelEjnCardFields {
    companion object {
        val cancelEjnCardType = ObjectType.Builder("CancelEJNCard").build()
    }
}
