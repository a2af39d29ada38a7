/*
 * Defines a variable-free GraphQL query for the Apollo runtime that fetches the me object's
 * profile, which covers names, contact fields, account flags, debt status and avatar, plus a pair
 * of iOS and Android identity codes. Apollo takes the document and operation id from this class,
 * writes no variables, and decodes the reply through MeAdapter2 into Data. Data nests the profile,
 * financial, customisation and identity-code types. In these classes, me and financialInfo are
 * required, while the code object, customisationOptions, debtStatus, avatar and both codes may be
 * null. Every nested type compares all its fields and hashes them with the same 31-multiplier
 * chain.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.MeQuery
import app.graphql.adapter.MeAdapter2
import app.graphql2.AvatarOptions
import app.graphql2.DebtWarningStatus
import app.graphql2.QueryFieldArguments
class UserProfileQuery() : Query<UserProfileQuery.Data> {
  /**
   * Operation id tied to the document text, so it has to change whenever getDocument changes.
   */
  override fun id(): String = "a0ec6cfdff9aff2a24a5bc5a80e2b7f11a6056d14a7394398b8a528d841c546e"

  override fun name(): String = "UserProfile"

  override fun document(): String = UserProfileDocument.getDocument()

  override fun adapter(): Adapter<Data> = MeAdapter2.obj()

  /**
   * Builds the data root typed as the query root, with the selection list taken from MeQuery
   * rather than from this class.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFieldArguments.queryType).selections(MeQuery.INSTANCE.selections)
      .build()

  /**
   * The document declares no variables, so there is nothing to write and the body stays empty.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  /**
   * With no fields, any two instances are equal when their runtime class is exactly
   * UserProfileQuery, and the constant hashCode below keeps equal objects hashing alike.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == UserProfileQuery::class

  override fun hashCode(): Int = UserProfileQuery::class.hashCode()

  companion object UserProfileDocument {
    fun getDocument(): String = "query UserProfile { me { id email firstName lastName preferredName countryCode canSetPassword hasElectricJuiceCard hasEvs hasValidPaymentInstruction hasSetPassword financialInfo { debtStatus } isFleetDriver customisationOptions { avatar } } intercomIdentityCode { iosCode androidCode } }"
  }

  /**
   * me is non-nullable while intercomIdentityCode may be null. In equals and hashCode, a null code
   * object counts as a value of its own and hashes to 0.
   */
  class Data(
    private val me: UserProfileMe,
    private val intercomIdentityCode: IntercomIdentityCode?,
  ) : Query.Data {
    fun getMe(): UserProfileMe = me

    fun getIntercomIdentityCode(): IntercomIdentityCode? = intercomIdentityCode

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      if (me != other.me) return false
      if (intercomIdentityCode != other.intercomIdentityCode) return false

      return true
    }

    override fun hashCode(): Int {
      var result = me.hashCode()
      result = 31 * result + (intercomIdentityCode?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Data(me=$me, intercomIdentityCode=$intercomIdentityCode)"
  }

  /**
   * Holds the profile fields in the same order as the document's me selection. Every field except
   * customisationOptions is non-null, and financialInfo is itself required even though its only
   * field may be null.
   */
  class UserProfileMe(
    private val id: String,
    private val email: String,
    private val firstName: String,
    private val lastName: String,
    private val preferredName: String,
    private val countryCode: String,
    private val canSetPassword: Boolean,
    private val hasAcmeCard: Boolean,
    private val hasEvs: Boolean,
    private val hasValidPaymentInstruction: Boolean,
    private val hasSetPassword: Boolean,
    private val financialInfo: UserProfileFinancialInfo,
    private val isFleetDriver: Boolean,
    private val customisationOptions: UserProfileCustomisationOptions?,
  ) {
    fun getId(): String = id

    fun getEmail(): String = email

    fun getFirstName(): String = firstName

    fun getLastName(): String = lastName

    fun getPreferredName(): String = preferredName

    fun getCountryCode(): String = countryCode

    fun getCanSetPassword(): Boolean = canSetPassword

    fun getHasAcmeCard(): Boolean = hasAcmeCard

    fun getHasEvs(): Boolean = hasEvs

    fun getHasValidPaymentInstruction(): Boolean = hasValidPaymentInstruction

    fun getHasSetPassword(): Boolean = hasSetPassword

    fun getFinancialInfo(): UserProfileFinancialInfo = financialInfo

    fun getIsFleetDriver(): Boolean = isFleetDriver

    fun getCustomisationOptions(): UserProfileCustomisationOptions? = customisationOptions

    /**
     * Compares all fourteen fields in constructor order and returns false at the first difference.
     * The nested financialInfo and customisationOptions are compared with their own equals.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is UserProfileMe) return false

      if (id != other.id) return false
      if (email != other.email) return false
      if (firstName != other.firstName) return false
      if (lastName != other.lastName) return false
      if (preferredName != other.preferredName) return false
      if (countryCode != other.countryCode) return false
      if (canSetPassword != other.canSetPassword) return false
      if (hasAcmeCard != other.hasAcmeCard) return false
      if (hasEvs != other.hasEvs) return false
      if (hasValidPaymentInstruction != other.hasValidPaymentInstruction) return false
      if (hasSetPassword != other.hasSetPassword) return false
      if (financialInfo != other.financialInfo) return false
      if (isFleetDriver != other.isFleetDriver) return false
      if (customisationOptions != other.customisationOptions) return false

      return true
    }

    /**
     * Folds each field into result as result * 31 + field hash, in the same order as equals.
     * Boolean fields contribute 1231 for true and 1237 for false, and a null customisationOptions
     * contributes 0.
     */
    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + email.hashCode()
      result = 31 * result + firstName.hashCode()
      result = 31 * result + lastName.hashCode()
      result = 31 * result + preferredName.hashCode()
      result = 31 * result + countryCode.hashCode()
      result = 31 * result + canSetPassword.hashCode()
      result = 31 * result + hasAcmeCard.hashCode()
      result = 31 * result + hasEvs.hashCode()
      result = 31 * result + hasValidPaymentInstruction.hashCode()
      result = 31 * result + hasSetPassword.hashCode()
      result = 31 * result + financialInfo.hashCode()
      result = 31 * result + isFleetDriver.hashCode()
      result = 31 * result + (customisationOptions?.hashCode() ?: 0)
      return result
    }

    /**
     * Prints every field, email and names included, so logging this object writes out the full
     * profile.
     */
    override fun toString(): String =
        "Me(id=$id, email=$email, firstName=$firstName, lastName=$lastName, preferredName=$preferredName, countryCode=$countryCode, canSetPassword=$canSetPassword, hasAcmeCard=$hasAcmeCard, hasEvs=$hasEvs, hasValidPaymentInstruction=$hasValidPaymentInstruction, hasSetPassword=$hasSetPassword, financialInfo=$financialInfo, isFleetDriver=$isFleetDriver, customisationOptions=$customisationOptions)"
  }

  /**
   * Wraps the nullable debtStatus, so a null status hashes to 0 and is equal to another null
   * status.
   */
  class UserProfileFinancialInfo(
    private val debtStatus: DebtWarningStatus?,
  ) {
    fun getDebtStatus(): DebtWarningStatus? = debtStatus

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is UserProfileFinancialInfo) return false

      return debtStatus == other.debtStatus
    }

    override fun hashCode(): Int = debtStatus?.hashCode() ?: 0

    override fun toString(): String = "FinancialInfo(debtStatus=$debtStatus)"
  }

  class UserProfileCustomisationOptions(
    private val avatar: AvatarOptions?,
  ) {
    fun getAvatar(): AvatarOptions? = avatar

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is UserProfileCustomisationOptions) return false

      return avatar == other.avatar
    }

    override fun hashCode(): Int = avatar?.hashCode() ?: 0

    override fun toString(): String = "CustomisationOptions(avatar=$avatar)"
  }

  class IntercomIdentityCode(
    private val iosCode: String?,
    private val androidCode: String?,
  ) {
    /**
     * The getters list android first, but equals, hashCode and toString all use iosCode and then
     * androidCode.
     */
    fun getAndroidCode(): String? = androidCode

    fun getIosCode(): String? = iosCode

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is IntercomIdentityCode) return false

      if (iosCode != other.iosCode) return false
      if (androidCode != other.androidCode) return false

      return true
    }

    /**
     * Field order matters here. iosCode = null with androidCode = "a" gives 0 * 31 + 97 = 97,
     * while the swapped pair gives 97 * 31 + 0 = 3007.
     */
    override fun hashCode(): Int {
      var result = iosCode?.hashCode() ?: 0
      result = 31 * result + (androidCode?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "IntercomIdentityCode(iosCode=$iosCode, androidCode=$androidCode)"
  }
}
