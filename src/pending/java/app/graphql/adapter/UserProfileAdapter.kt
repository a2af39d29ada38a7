package app.graphql.adapter

import app.graphql3.UserProfileQuery

public object UserProfileAdapter : i6.a_2<UserProfileQuery.UserProfileMe> {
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
  public override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2): UserProfileQuery.UserProfileMe {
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
      when (reader.x2(RESPONSE_NAMES)) {
        0 -> id = i6.b_2.a.a(reader, customScalarAdapters)
        1 -> email = i6.b_2.a.a(reader, customScalarAdapters)
        2 -> firstName = i6.b_2.a.a(reader, customScalarAdapters)
        3 -> lastName = i6.b_2.a.a(reader, customScalarAdapters)
        4 -> preferredName = i6.b_2.a.a(reader, customScalarAdapters)
        5 -> countryCode = i6.b_2.a.a(reader, customScalarAdapters)
        6 -> canSetPassword = i6.b_2.f.a(reader, customScalarAdapters)
        7 -> hasElectricJuiceCard = i6.b_2.f.a(reader, customScalarAdapters)
        8 -> hasEvs = i6.b_2.f.a(reader, customScalarAdapters)
        9 -> hasValidPaymentInstruction = i6.b_2.f.a(reader, customScalarAdapters)
        10 -> hasSetPassword = i6.b_2.f.a(reader, customScalarAdapters)
        // The DebtStatusAdapter chain here must match the chain in b(). If only one side changes,
        // the written shape no longer reads back.
        11 -> financialInfo = i6.b_2.c(DebtStatusAdapter, false).a(reader, customScalarAdapters)
        12 -> isFleetDriver = i6.b_2.f.a(reader, customScalarAdapters)
        13 -> customisationOptions = i6.b_2.b(i6.b_2.c(AvatarAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field except customisationOptions is handed to i6.f_2.a with its key when it is still
    // null. customisationOptions passes through as read, so a missing one stays null.
    return UserProfileQuery.UserProfileMe(id ?: i6.f_2.a(reader, "id"),
        email ?: i6.f_2.a(reader, "email"),
        firstName ?: i6.f_2.a(reader, "firstName"),
        lastName ?: i6.f_2.a(reader, "lastName"),
        preferredName ?: i6.f_2.a(reader, "preferredName"),
        countryCode ?: i6.f_2.a(reader, "countryCode"),
        canSetPassword ?: i6.f_2.a(reader, "canSetPassword"),
        hasElectricJuiceCard ?: i6.f_2.a(reader, "hasElectricJuiceCard"),
        hasEvs ?: i6.f_2.a(reader, "hasEvs"),
        hasValidPaymentInstruction ?: i6.f_2.a(reader, "hasValidPaymentInstruction"),
        hasSetPassword ?: i6.f_2.a(reader, "hasSetPassword"),
        financialInfo ?: i6.f_2.a(reader, "financialInfo"),
        isFleetDriver ?: i6.f_2.a(reader, "isFleetDriver"),
        customisationOptions)
  }

  /**
   * Keys are written in RESPONSE_NAMES order, each through the same adapter its read branch uses,
   * so a() reading this output fills the same fields.
   */
  public override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    value: UserProfileQuery.UserProfileMe,
  ) {
    writer.b1("id")
    i6.b_2.a.b(writer, customScalarAdapters, value.id)

    writer.b1("email")
    i6.b_2.a.b(writer, customScalarAdapters, value.email)

    writer.b1("firstName")
    i6.b_2.a.b(writer, customScalarAdapters, value.firstName)

    writer.b1("lastName")
    i6.b_2.a.b(writer, customScalarAdapters, value.lastName)

    writer.b1("preferredName")
    i6.b_2.a.b(writer, customScalarAdapters, value.preferredName)

    writer.b1("countryCode")
    i6.b_2.a.b(writer, customScalarAdapters, value.countryCode)

    writer.b1("canSetPassword")
    i6.b_2.f.b(writer, customScalarAdapters, value.canSetPassword)

    writer.b1("hasElectricJuiceCard")
    i6.b_2.f.b(writer, customScalarAdapters, value.hasElectricJuiceCard)

    writer.b1("hasEvs")
    i6.b_2.f.b(writer, customScalarAdapters, value.hasEvs)

    writer.b1("hasValidPaymentInstruction")
    i6.b_2.f.b(writer, customScalarAdapters, value.hasValidPaymentInstruction)

    writer.b1("hasSetPassword")
    i6.b_2.f.b(writer, customScalarAdapters, value.hasSetPassword)

    writer.b1("financialInfo")
    i6.b_2.c(DebtStatusAdapter, false).b(writer, customScalarAdapters, value.financialInfo)

    writer.b1("isFleetDriver")
    i6.b_2.f.b(writer, customScalarAdapters, value.isFleetDriver)

    writer.b1("customisationOptions")
    i6.b_2.b(i6.b_2.c(AvatarAdapter, false)).b(writer, customScalarAdapters, value.customisationOptions)
  }
}
