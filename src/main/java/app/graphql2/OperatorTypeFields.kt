/*
 * Builds the ObjectType "OperatorType", declaring NodeFields.nodeType as its only interface.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class OperatorTypeFields {
    companion object {
        val operatorType = ObjectType.Builder("OperatorType")
            .interfaces(listOf(NodeFields.nodeType))
            .build()
    }
}
