package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.UserStatsQuery

public object FleetDriverAdapter3 : Adapter<UserStatsQuery.UserStatsActiveAccount> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "isFleetDriver"
  )


  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserStatsQuery.UserStatsActiveAccount {
    var isFleetDriver: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> isFleetDriver = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // isFleetDriver is passed on even when null. UserProfileAdapter reads the same key with
    // BooleanAdapter and sends a null to i6.f_2.a instead.
    return UserStatsQuery.UserStatsActiveAccount(isFleetDriver)
  }

  public override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserStatsQuery.UserStatsActiveAccount,
  ) {
    writer.name("isFleetDriver")
    // Reads and writes both use NullableBooleanAdapter, so a null written here reads back as null.
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getIsFleetDriver())
  }
}
