/*
 * Declares access to a PermissionState through getLocale and to a coroutine Flow through
 * getRegion.
 */
package app.analytics2;

import kotlinx.coroutines.flow.Flow;

import permission.PermissionState;

public interface RegionProvider {
    PermissionState getLocale();

    Flow getRegion();
}
