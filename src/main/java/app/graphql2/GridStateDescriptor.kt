/*
 * Exposes the GridState ObjectType as one companion value, built by name only.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class GridStateDescriptor {
	companion object {
		val gridState: ObjectType = ObjectType.Builder("GridState").build()
	}
}
