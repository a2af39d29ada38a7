/*
 * Declares session operations: per-OptOutType opt-out checks, token login, logout and refresh.
 */
package app.analytics2;

public interface SessionManager {
    boolean isOptedOut(OptOutType type);

    void login(String token);

    void logout();

    void refresh();
}
