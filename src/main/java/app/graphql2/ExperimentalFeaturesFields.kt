/*
 * Builds the ObjectType "ExperimentalFeaturesType" with NodeFields.nodeType as its only interface;
 * reading it initializes NodeFields first.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class ExperimentalFeaturesFields {
    companion object {
        val experimentalFeaturesType = ObjectType.Builder("ExperimentalFeaturesType")
            .interfaces(listOf(NodeFields.nodeType))
            .build()
    }
}
