package app.graphql2

import com.apollographql.apollo.api.ObjectType

/**
 * The schema's root mutation type, as the operations name it.
 */
object MutationType {
    val type: ObjectType = CommonFields.mutationType
}
