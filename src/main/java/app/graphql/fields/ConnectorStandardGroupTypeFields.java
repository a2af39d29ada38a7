/*
 * Holds the flat list of field selections for a connector standard group fragment, in which
 * __typename, id and name are marked non-null and pk may be null. A singleton INSTANCE exposes the
 * list through its getter.
 */
package app.graphql.fields;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import app.graphql2.IdScalarType;
import app.graphql2.IntScalarType;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * Selections of connectorStandardGroupsFragment on ConnectorStandardGroupType: __typename pk id name.
 */
public final class ConnectorStandardGroupTypeFields {
   /**
    * INSTANCE is created before the list field is initialized, which is harmless because the
    * constructor is empty and the list is only read through the getter afterwards.
    */
   public static final ConnectorStandardGroupTypeFields INSTANCE = new ConnectorStandardGroupTypeFields();
   private static final List<CompiledSelection> connectorStandardGroupTypeFields = CollectionsKt.listOf(new CompiledSelection[]{
      new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build(),
      new CompiledField.Builder("pk", IntScalarType.Companion.getType()).build(),
      new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
      new CompiledField.Builder("name", new CompiledNotNullType(StringScalarType.Companion.getType())).build()
   });

   private ConnectorStandardGroupTypeFields() {
   }

   public final List<? extends CompiledSelection> getConnectorStandardGroupTypeFields() {
      return connectorStandardGroupTypeFields;
   }
}
