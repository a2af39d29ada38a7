/*
 * Report categories, sorted by two disjoint predicates, isDiscount and isUserRestriction.
 */
package app.charging6;

public enum ReportCategory {
  ALERT_TECHNICAL_ISSUE,
  USER_RESTRICTION,
  USER_RESTRICTION_PLANE,
  USER_RESTRICTION_TAXI,
  USER_RESTRICTION_VEHICLE_BRAND,
  INFORMATION_PARKING,
  INFORMATION_VARIABLE_PRICING,
  DISCOUNT_SOLDABEX,
  DISCOUNT_OCTOPUS,
  DISCOUNT_PARTNER,
  DISCOUNT_OTHER,
  OTHER,
  ;

  /**
   * True for the four DISCOUNT_ constants and for INFORMATION_VARIABLE_PRICING;
   * INFORMATION_PARKING returns false.
   */
  public final boolean isDiscount() {
    switch (this) {
      case INFORMATION_VARIABLE_PRICING:
      case DISCOUNT_SOLDABEX:
      case DISCOUNT_OCTOPUS:
      case DISCOUNT_PARTNER:
      case DISCOUNT_OTHER:
        return true;
      default:
        return false;
    }
  }

  /**
   * True only for the four USER_RESTRICTION constants; no constant passes both predicates.
   */
  public final boolean isUserRestriction() {
    switch (this) {
      case USER_RESTRICTION:
      case USER_RESTRICTION_PLANE:
      case USER_RESTRICTION_TAXI:
      case USER_RESTRICTION_VEHICLE_BRAND:
        return true;
      default:
        return false;
    }
  }
}
