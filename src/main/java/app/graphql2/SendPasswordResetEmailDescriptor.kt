/*
 * Exposes the SendPasswordResetEmail ObjectType as one companion value, built by name only.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class SendPasswordResetEmailDescriptor {
	companion object {
		val sendPasswordResetEmail: ObjectType = ObjectType.Builder("SendPasswordResetEmail").build()
	}
}
