/*
 * Reads and writes AddMembershipMutation.AddMembershipData, whose one field comes from
 * SuccessAdapter6 through a chain of i6.b_2 calls. Methods a and b build that chain identically,
 * so the two must be changed together.
 */
package app.graphql.adapter

import operation.AddMembershipMutation

public object AddMembershipAdapter : i6.a_2<AddMembershipMutation.AddMembershipData> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "addKrakenMembership"
  )


  public override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      AddMembershipMutation.AddMembershipData {
    var addMembership: AddMembershipMutation.AddMembership? = null

    while (true) {
      when (reader.x2(RESPONSE_NAMES)) {
        0 -> addMembership = i6.b_2.b(i6.b_2.c(SuccessAdapter6, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // If x2 never returns 0, the data is built with null, since nothing here treats the field as
    // required.
    return AddMembershipMutation.AddMembershipData(addMembership)
  }

  public override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    value: AddMembershipMutation.AddMembershipData,
  ) {
    writer.b1("addKrakenMembership")
    i6.b_2.b(i6.b_2.c(SuccessAdapter6, false)).b(writer, customScalarAdapters, value.addMembership)
  }
}
