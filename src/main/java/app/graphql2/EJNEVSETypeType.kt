/*
 * Exposes the EJNEVSEType object type, declared as implementing GenericEVSEInterfaceSchema.type.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class EJNEVSETypeType {
    companion object {
        val type = ObjectType.Builder("EJNEVSEType").interfaces(listOf(GenericEVSEInterfaceSchema.type))
                .build()
    }
}
