/*
 * Builds the tree of field selections that a charging location metadata fragment requests, once,
 * when the class is loaded. Each nested object's fields are passed to its parent field through
 * selections(). The static block assembles the tree from the innermost level outward: connector
 * speed fields, then connector edges and connections, then EVSEs and their edges, then operator
 * fields, and finally the top-level list. Callers reach the finished list through the INSTANCE
 * singleton's getSelections.
 */
package app.graphql.fields;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.ConnectorStatus;
import app.graphql2.CoordinatesType;
import app.graphql2.FloatScalarType;
import app.graphql2.GenericConnectorConnectionConnectionSchema;
import app.graphql2.GenericConnectorEdgeSchema;
import app.graphql2.GenericConnectorInterfaceSchema;
import app.graphql2.GenericEVSEConnectionTypeConnectionSchema;
import app.graphql2.GenericEVSEConnectionTypeEdgeSchema;
import app.graphql2.GenericEVSEInterfaceSchema;
import app.graphql2.IntScalarType;
import app.graphql2.OperatorTypeFields;
import app.graphql2.Speeds;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * Selections of chargingLocationMetaDataFragment on ChargingLocationMetadataType: address, operator,
 * and the EVSEs with their connectors' speeds.
 */
public final class ChargingLocationMetadataFields {
   /**
    * Sole instance, since the private constructor keeps other code from creating more; the
    * constructor reads no static state, so creating it before selections is assigned does no harm.
    */
   public static final ChargingLocationMetadataFields INSTANCE = new ChargingLocationMetadataFields();
   private static final List<CompiledSelection> selections;

   private ChargingLocationMetadataFields() {
   }

   /**
    * Returns the list built in the static block, which is already assigned because class
    * initialization finishes before a caller can hold INSTANCE.
    */
   public final List<? extends CompiledSelection> getSelections() {
      return selections;
   }

   static {
      // Innermost level: each connector node asks for speed and kilowatts, and both are nullable.
      List<CompiledSelection> connectorFields = CollectionsKt.listOf(new CompiledSelection[]{
         new CompiledField.Builder("speed", Speeds.Companion.getType()).build(),
         new CompiledField.Builder("kilowatts", IntScalarType.Companion.getType()).build()
      });
      List<CompiledSelection> connectorEdgeFields = CollectionsKt.listOf(
         new CompiledField.Builder("node", GenericConnectorInterfaceSchema.Companion.getType()).selections(connectorFields).build()
      );
      // The edges list itself is non-null, but its items may be null, because only the list is
      // wrapped in CompiledNotNullType.
      List<CompiledSelection> connectorsFields = CollectionsKt.listOf(
         new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(GenericConnectorEdgeSchema.Companion.getType()))).selections(connectorEdgeFields).build()
      );
      // Each EVSE node selects its status and its connectors connection, reusing the connector
      // levels built above.
      List<CompiledSelection> evseFields = CollectionsKt.listOf(new CompiledSelection[]{
         new CompiledField.Builder("status", ConnectorStatus.Companion.getType()).build(),
         new CompiledField.Builder("connectors", GenericConnectorConnectionConnectionSchema.Companion.getType()).selections(connectorsFields).build()
      });
      List<CompiledSelection> evseEdgeFields = CollectionsKt.listOf(
         new CompiledField.Builder("node", GenericEVSEInterfaceSchema.Companion.getType()).selections(evseFields).build()
      );
      // Has the same shape as the connectors edges: a non-null list whose items may be null.
      List<CompiledSelection> evsesFields = CollectionsKt.listOf(
         new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(GenericEVSEConnectionTypeEdgeSchema.Companion.getType()))).selections(evseEdgeFields).build()
      );
      // In the operator fields, name may be null, while pk and __typename are required.
      List<CompiledSelection> operatorFields = CollectionsKt.listOf(new CompiledSelection[]{
         new CompiledField.Builder("name", StringScalarType.Companion.getType()).build(),
         new CompiledField.Builder("pk", new CompiledNotNullType(IntScalarType.Companion.getType())).build(),
         new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build()
      });
      // Top-level fields, which can reference the operator and evses lists only because the static
      // block builds those first.
      selections = CollectionsKt.listOf(new CompiledSelection[]{
         new CompiledField.Builder("address", StringScalarType.Companion.getType()).build(),
         new CompiledField.Builder("city", StringScalarType.Companion.getType()).build(),
         new CompiledField.Builder("chargingLocationPk", new CompiledNotNullType(StringScalarType.Companion.getType())).build(),
         new CompiledField.Builder("isEjnLocation", new CompiledNotNullType(BooleanScalarType.Companion.getType())).build(),
         new CompiledField.Builder("coordinates", new CompiledNotNullType(CoordinatesType.Companion.getType())).build(),
         new CompiledField.Builder("distance", FloatScalarType.Companion.getType()).build(),
         new CompiledField.Builder("isFavourite", BooleanScalarType.Companion.getType()).build(),
         new CompiledField.Builder("operator", OperatorTypeFields.Companion.getOperatorType()).selections(operatorFields).build(),
         new CompiledField.Builder("evses", GenericEVSEConnectionTypeConnectionSchema.Companion.getType()).selections(evsesFields).build(),
         new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build()
      });
   }
}
