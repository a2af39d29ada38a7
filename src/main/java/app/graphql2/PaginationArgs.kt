package app.graphql2

import com.apollographql.apollo.api.ObjectType

/**
 * The root query type as the paginated payment queries name it; its first/offset arguments are
 * QueryFieldArguments' own.
 */
object PaginationArgs {
    val queryType: ObjectType = QueryFieldArguments.queryType
}
