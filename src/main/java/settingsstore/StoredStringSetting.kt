/*
 * Wraps one String setting created in the default scope and exposes it as a nullable property that
 * reads and writes straight through.
 */
package settingsstore

import app.settings2.Setting
import app.settings2.SettingFactory2
import app.settings2.SettingScope

class StoredStringSetting(
    settingFactory: SettingFactory2
) {
    private val setting: Setting =
        settingFactory.create(SettingScope.DEFAULT, String::class)

    var value: String?
        get() = setting.read() as String?
        set(value) {
            setting.setValue(value)
        }
}
