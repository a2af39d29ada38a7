/*
 * Builds the selection for a report summary as one nullable reportSummary object containing a
 * required integer id, a nullable reportedAt date-time and a nullable category string. The static
 * block builds the inner list first so the outer field can nest it.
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
 * Report-related GraphQL fields.
 */
public final class ReportFields {
   public static final ReportFields INSTANCE = new ReportFields();
   private static final List reportItemFields;
   private static final List reportSummaryFields;

   private ReportFields() {
   }

   public final List<? extends CompiledSelection> getReportSummaryFields() {
      return reportSummaryFields;
   }

   static {
      // Only id is required, so reportedAt and category may arrive as null.
      reportItemFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IntScalarType.Companion.getType())).build(), new CompiledField.Builder("reportedAt", DateTimeSchema.Companion.getType()).build(), new CompiledField.Builder("category", StringScalarType.Companion.getType()).build()});
      // The outer list holds a single field, and because reportSummary is not wrapped in
      // CompiledNotNullType the whole summary may be null.
      reportSummaryFields = CollectionsKt.listOf(new CompiledField.Builder("reportSummary", ReportSummaryType.Companion.getType()).selections(reportItemFields).build());
   }
}
