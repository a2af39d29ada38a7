/*
 * Describes the EJNLocationType object for Apollo, which names chargingLocationPk as its key field
 * and GenericLocationInterfaceSchema.type as an implemented interface.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class EjnLocationTypeOperation {
  companion object {
    val operationType: ObjectType =
        ObjectType.Builder("EJNLocationType")
        .keyFields(listOf("chargingLocationPk"))
        .interfaces(listOf(GenericLocationInterfaceSchema.type))
        .build()
  }
}
