package dashboard.components

/**
 * The manage-account rows' styles: a row that opens another screen ends with the arrow; a danger row
 * has no trailing icon.
 */
enum class DashboardItemStyle(val action: ContentAction) {
    Navigation(ContentAction.Success),
    Danger(ContentAction.Empty),
}
