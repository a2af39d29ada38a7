/*
 * Declares a check of one permission by its string key, plus a call that requests permissions.
 */
package app.analytics2;

public interface PermissionChecker {
    boolean hasPermission(String permissionKey);

    void requestPermissions();
}
