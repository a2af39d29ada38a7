package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.CancelCpoSubscriptionMutation.Data
import app.graphql3.CancelCpoSubscriptionMutation.CancelCpoSubscriptionPayload
internal object CancelCpoSubscriptionAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("cancelCpoSubscription")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("cancelCpoSubscription")
        // Write and read use the same wrapping of CancelSubscriptionResultAdapter, so a change on
        // one side must be mirrored on the other.
        CancelSubscriptionResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getCancelCpoSubscription())
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var cancelCpoSubscription: CancelCpoSubscriptionPayload? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cancelCpoSubscription =
                    CancelSubscriptionResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing cancelCpoSubscription key leaves the payload null rather than calling
        // i6.f_2.a.
        return Data(
            cancelCpoSubscription = cancelCpoSubscription
        )
    }
}
