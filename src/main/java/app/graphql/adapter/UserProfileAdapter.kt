package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.UserProfileQuery

public object UserProfileAdapter : Adapter<UserProfileQuery.UserProfileMe> {
  /**
   * A branch number below is this list's index of its key. Inserting or reordering a name without
   * renumbering the when would shift every later value into the wrong field.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "email",
    "firstName",
    "lastName",
    "preferredName",
    "countryCode",
    "canSetPassword",
    "hasElectricJuiceCard",
    "hasEvs",
    "hasValidPaymentInstruction",
    "hasSetPassword",
    "financialInfo",
    "isFleetDriver",
    "customisationOptions"
  )


  /**
   * Each field starts as null, so a key that is absent from the response stays null until the
   * checks after the loop.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfileQuery.UserProfileMe {
    var id: String? = null

    var email: String? = null

    var firstName: String? = null

    var lastName: String? = null

    var preferredName: String? = null

    var countryCode: String? = null

    var canSetPassword: Boolean? = null

    var hasElectricJuiceCard: Boolean? = null

    var hasEvs: Boolean? = null

    var hasValidPaymentInstruction: Boolean? = null

    var hasSetPassword: Boolean? = null

    var financialInfo: UserProfileQuery.UserProfileFinancialInfo? = null

    var isFleetDriver: Boolean? = null

    var customisationOptions: UserProfileQuery.UserProfileCustomisationOptions? = null

    // Any result outside 0 to 13 ends the loop. If a key comes twice, the later value overwrites
    // the earlier one.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> preferredName = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> countryCode = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> canSetPassword = BooleanAdapter.fromJson(reader, customScalarAdapters)
        7 -> hasElectricJuiceCard = BooleanAdapter.fromJson(reader, customScalarAdapters)
        8 -> hasEvs = BooleanAdapter.fromJson(reader, customScalarAdapters)
        9 -> hasValidPaymentInstruction = BooleanAdapter.fromJson(reader, customScalarAdapters)
        10 -> hasSetPassword = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // The DebtStatusAdapter chain here must match the chain in b(). If only one side changes,
        // the written shape no longer reads back.
        11 -> financialInfo = DebtStatusAdapter.obj().fromJson(reader, customScalarAdapters)
        12 -> isFleetDriver = BooleanAdapter.fromJson(reader, customScalarAdapters)
        13 -> customisationOptions = AvatarAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field except customisationOptions is handed to i6.f_2.a with its key when it is still
    // null. customisationOptions passes through as read, so a missing one stays null.
    return UserProfileQuery.UserProfileMe(id ?: missingField(reader, "id"),
        email ?: missingField(reader, "email"),
        firstName ?: missingField(reader, "firstName"),
        lastName ?: missingField(reader, "lastName"),
        preferredName ?: missingField(reader, "preferredName"),
        countryCode ?: missingField(reader, "countryCode"),
        canSetPassword ?: missingField(reader, "canSetPassword"),
        hasElectricJuiceCard ?: missingField(reader, "hasElectricJuiceCard"),
        hasEvs ?: missingField(reader, "hasEvs"),
        hasValidPaymentInstruction ?: missingField(reader, "hasValidPaymentInstruction"),
        hasSetPassword ?: missingField(reader, "hasSetPassword"),
        financialInfo ?: missingField(reader, "financialInfo"),
        isFleetDriver ?: missingField(reader, "isFleetDriver"),
        customisationOptions)
  }

  /**
   * Keys are written in RESPONSE_NAMES order, each through the same adapter its read branch uses,
   * so a() reading this output fills the same fields.
   */
  public override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserProfileQuery.UserProfileMe,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.getId())

    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.getEmail())

    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.getFirstName())

    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.getLastName())

    writer.name("preferredName")
    StringAdapter.toJson(writer, customScalarAdapters, value.getPreferredName())

    writer.name("countryCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.getCountryCode())

    writer.name("canSetPassword")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.getCanSetPassword())

    writer.name("hasElectricJuiceCard")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.getHasAcmeCard())

    writer.name("hasEvs")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.getHasEvs())

    writer.name("hasValidPaymentInstruction")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.getHasValidPaymentInstruction())

    writer.name("hasSetPassword")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.getHasSetPassword())

    writer.name("financialInfo")
    DebtStatusAdapter.obj().toJson(writer, customScalarAdapters, value.getFinancialInfo())

    writer.name("isFleetDriver")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.getIsFleetDriver())

    writer.name("customisationOptions")
    AvatarAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getCustomisationOptions())
  }
}
