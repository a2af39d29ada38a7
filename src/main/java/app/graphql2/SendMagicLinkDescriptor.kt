/*
 * Exposes the SendMagicLink ObjectType as one companion value, built by name.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class SendMagicLinkDescriptor {
	companion object {
		val sendMagicLink: ObjectType = ObjectType.Builder("SendMagicLink").build()
	}
}
