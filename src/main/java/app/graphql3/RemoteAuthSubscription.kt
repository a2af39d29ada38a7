/*
 * Declares a GraphQL subscription, not a mutation, that watches remoteAuth for a remote token and
 * delivers a token pair. Its root field uses SubscriptionFields.subscriptionType instead of the
 * mutation type used by the neighbouring operations. Each payload is parsed by
 * RemoteAuthDataAdapter into Data.
 */
package app.graphql3

import app.graphql.RemoteAuthSelection
import app.graphql.adapter.RemoteAuthDataAdapter
import app.graphql.adapter.RemoteTokenInputAdapter2
import app.graphql2.SubscriptionFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

data class RemoteAuthSubscription(
    val remoteToken: String,
) : Subscription<RemoteAuthSubscription.Data> {
    override fun adapter(): Adapter<Data> = RemoteAuthDataAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", SubscriptionFields.subscriptionType)
        .selections(RemoteAuthSelection.INSTANCE.selections)
        .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        RemoteTokenInputAdapter2.write(writer, this, customScalarAdapters, withDefaults)
    }

    /**
     * This extends Subscription.Data, not Mutation.Data, because this operation is a Subscription.
     */
    data class Data(
        val remoteAuth: RemoteAuth?
    ) : Subscription.Data

    /**
     * Fields are ordered token then refreshToken, the reverse of
     * RefreshTokenMutation.RefreshToken. Positional destructuring of the two classes therefore
     * yields the values in opposite order.
     */
    data class RemoteAuth(
        val token: String,
        val refreshToken: String,
    )

    companion object {
        fun document() =
            "subscription RemoteAuth(${'$'}remoteToken: String!) { remoteAuth(remoteToken: ${'$'}remoteToken) { token refreshToken } }"
    }

    override fun document(): String = Companion.document()

    override fun name(): String = "RemoteAuth"

    override fun id(): String = "87bf85704b9ba464dc833a76f8e6b2931d8d26c51a57a1153a0a02dc3e778e1b"
}
