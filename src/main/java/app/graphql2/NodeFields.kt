package app.graphql2


import com.apollographql.apollo.api.InterfaceType
abstract class NodeFields {
    companion object {
        /**
         * Built through InterfaceType, not T_2; ExperimentalFeaturesFields and OperatorTypeFields read it.
         */
        val nodeType = InterfaceType.Builder("Node").build()
    }
}
