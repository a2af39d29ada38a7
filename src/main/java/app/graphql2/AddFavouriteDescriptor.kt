/*
 * Exposes one companion-held Apollo ObjectType named AddFavourite, built from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class AddFavouriteDescriptor {
	companion object {
		val addFavourite: ObjectType = ObjectType.Builder("AddFavourite").build()
	}
}
