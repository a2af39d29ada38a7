/*
 * Enumerates three retention levels, RUNTIME, BINARY and SOURCE, and builds their entries list
 * once when the class loads.
 */
package app.meta.annotations;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnnotationRetention {
    RUNTIME,
    BINARY,
    SOURCE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
