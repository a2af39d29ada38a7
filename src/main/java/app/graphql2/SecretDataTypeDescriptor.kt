/*
 * Exposes the SecretDataType ObjectType as one companion value, built by name.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class SecretDataTypeDescriptor {
	companion object {
		val secretDataType: ObjectType = ObjectType.Builder("SecretDataType").build()
	}
}
