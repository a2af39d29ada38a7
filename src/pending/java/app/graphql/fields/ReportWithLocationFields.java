package app.graphql.fields;

import app.graphql2.DateTimeSchema;
import app.graphql2.IntScalarType;
import app.graphql2.ReportSummaryType;
import app.graphql2.StringScalarType;

import i6.q_2;
import i6.s_2;

import java.util.List;

import qo.v_2;

/**
 * Report with location fields.
 */
public final class ReportWithLocationFields {
   public static final ReportWithLocationFields INSTANCE = new ReportWithLocationFields();
   private static final List reportBaseFields;
   private static final List reportLocationFields;

   private ReportWithLocationFields() {
   }

   public final List getReportLocationFields() {
      return reportLocationFields;
   }

   static {
      // Same three item fields as ReportFields.reportItemFields, but a separate copy: editing one
      // leaves the other unchanged.
      reportBaseFields = v_2.p(new q_2[]{new q_2.a_2("id", s_2.b(IntScalarType.Companion.getType())).b(), new q_2.a_2("reportedAt", DateTimeSchema.Companion.getType()).b(), new q_2.a_2("category", StringScalarType.Companion.getType()).b()});
      // Adds chargingLocationPk and __typename beside reportSummary, so this list differs from
      // ReportFields.getReportSummaryFields().
      reportLocationFields = v_2.p(new q_2[]{new q_2.a_2("reportSummary", ReportSummaryType.Companion.getType()).d(reportBaseFields).b(), new q_2.a_2("chargingLocationPk", s_2.b(StringScalarType.Companion.getType())).b(), new q_2.a_2("__typename", s_2.b(StringScalarType.Companion.getType())).b()});
   }
}
