package app.graphql2

import com.apollographql.apollo.api.ObjectType

/**
 * The schema's root query type, as the operations name it.
 */
object QueryType {
    val type: ObjectType = QueryFieldArguments.queryType
}
