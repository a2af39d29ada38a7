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
 * Report-related GraphQL fields.
 */
public final class ReportFields {
   public static final ReportFields INSTANCE = new ReportFields();
   private static final List reportItemFields;
   private static final List reportSummaryFields;

   private ReportFields() {
   }

   public final List getReportSummaryFields() {
      return reportSummaryFields;
   }

   static {
      reportItemFields = v_2.p(new q_2[]{new q_2.a_2("id", s_2.b(IntScalarType.Companion.getType())).b(), new q_2.a_2("reportedAt", DateTimeSchema.Companion.getType()).b(), new q_2.a_2("category", StringScalarType.Companion.getType()).b()});
      // reportItemFields must be assigned first, because the single reportSummary entry nests it.
      reportSummaryFields = v_2.e(new q_2.a_2("reportSummary", ReportSummaryType.Companion.getType()).d(reportItemFields).b());
   }
}
