/*
 * Declares read-only access to app and user context: app id, build number, user id, platform,
 * language, and boolean flags for debug, tablet, login, verbose logging, suppression and sandbox.
 */
package app.analytics2;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public interface AppContext {

    String getAppId();

    int getBuildNumber();

    String getUserId();

    Platform getPlatform();

    String getLanguage2();

    boolean isDebug();

    boolean isTablet();

    boolean isLoggedIn();

    boolean isVerboseLoggingEnabled();

    boolean isSuppressed();

    boolean isSandbox();


    enum Platform {
        ANDROID,
        IOS,
        ANDROID_AUTOMOTIVE_TEMPLATE;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

}
