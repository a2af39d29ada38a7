/*
 * Builds the logIn request as a compiled field that takes email and password arguments, each bound
 * to a variable of the same name, and selects three non-null result fields. The static lists are
 * assigned top to bottom, so argumentSelections is set before rootSelections nests it. The
 * singleton's getSelections returns rootSelections.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.CommonFields;
import app.graphql2.IntScalarType;
import app.graphql2.LogInOperation;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * Singleton selection tree for the logIn mutation, which takes an email and a password.
 */
public final class LogInSelection {
    private LogInSelection() {}

    /**
     * Created while both lists are still null; the constructor is empty and reads neither.
     */
    public static final LogInSelection instance = new LogInSelection();

    /**
     * Selects the token, the refresh token and refreshExpiresIn, the refresh lifetime as an Int.
     */
    private final static List argumentSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("refreshExpiresIn", new CompiledNotNullType(IntScalarType.Companion.getType())).build(), new CompiledField.Builder("refreshToken", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("token", new CompiledNotNullType(StringScalarType.Companion.getType())).build()});

    /**
     * The logIn result type lacks notNull, so the whole result may be null even though each of its
     * three fields is required.
     */
    private final static List rootSelections = CollectionsKt.listOf(new CompiledField.Builder("logIn", LogInOperation.Companion.getOperationType()).arguments(CollectionsKt.listOf(new CompiledArgument[] {new CompiledArgument.Builder(CommonFields.Companion.getEmail()).value(new CompiledVariable("email")).build(), new CompiledArgument.Builder(CommonFields.Companion.getPassword()).value(new CompiledVariable("password")).build()})).selections(argumentSelections).build());

    public final List<? extends CompiledSelection> getSelections() {
        return rootSelections;
    }
}
