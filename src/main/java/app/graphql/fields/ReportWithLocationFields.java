/*
 * Builds a selection that pairs a nullable reportSummary object with a required chargingLocationPk
 * and a required __typename. The inner report fields are id, reportedAt and category, the same set
 * that ReportFields uses, but here they are kept in their own list. The static block builds that
 * inner list first so reportLocationFields can nest it, and only the outer list is exposed.
 */
package app.graphql.fields;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;
import app.graphql2.DateTimeSchema;
import app.graphql2.IntScalarType;
import app.graphql2.ReportSummaryType;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * Report with location fields.
 */
public final class ReportWithLocationFields {
   public static final ReportWithLocationFields INSTANCE = new ReportWithLocationFields();
   private static final List reportBaseFields;
   private static final List reportLocationFields;

   private ReportWithLocationFields() {
   }

   /**
    * Returns the shared static list that holds reportSummary, chargingLocationPk and __typename.
    */
   public final List<? extends CompiledSelection> getReportLocationFields() {
      return reportLocationFields;
   }

   static {
      // Only id is non-null, so a summary that is present may still lack a date or a category.
      reportBaseFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IntScalarType.Companion.getType())).build(), new CompiledField.Builder("reportedAt", DateTimeSchema.Companion.getType()).build(), new CompiledField.Builder("category", StringScalarType.Companion.getType()).build()});
      // Unlike ReportFields, this list adds chargingLocationPk and __typename beside
      // reportSummary, and both are non-null.
      reportLocationFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("reportSummary", ReportSummaryType.Companion.getType()).selections(reportBaseFields).build(), new CompiledField.Builder("chargingLocationPk", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build()});
   }
}
