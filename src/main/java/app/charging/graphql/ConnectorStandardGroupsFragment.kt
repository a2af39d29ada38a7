/*
 * Value holder for a connector standard group, compared, hashed and printed using all four fields.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Fragment
class ConnectorStandardGroupsFragment(
  val __typename: String,
  val pk: Int?,
  val id: String,
  val name: String,
) : Fragment.Data {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ConnectorStandardGroupsFragment) {
      return false
    }
    return __typename == other.__typename &&
        pk == other.pk &&
        id == other.id &&
        name == other.name
  }

  /**
   * Folds each field into the hash with multiplier 31, with a null pk counting as 0. For example,
   * field hashes 1, null, 2 and 3 give ((1*31+0)*31+2)*31+3 = 29856, and larger values wrap around
   * in Int.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (pk?.hashCode() ?: 0)
    result = 31 * result + id.hashCode()
    result = 31 * result + name.hashCode()
    return result
  }

  override fun toString(): String {
    return "ConnectorStandardGroupsFragment(__typename=" + __typename + ", pk=" + pk + ", id=" + id +
        ", name=" + name + ")"
  }
}
