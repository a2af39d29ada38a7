package settingsdata

/** The charging preferences and their actions, as the help button's sheet takes them; no caller reads a member. */
class ChargingPreferencesStore

class ChargingPreferencesActions
