package app.graphql2


import com.apollographql.apollo.api.InterfaceType
abstract class PricingInterfaceSchema {
    companion object {
        /**
         * Uses InterfaceType, not T_2 like most schema types here.
         */
        val type = InterfaceType.Builder("PricingInterface").build()
    }
}
