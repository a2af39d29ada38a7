package ui.list

import app.model.ListItemDataModelInfo

/** The row's trailing icon, under the name the row reads it by. */
internal val ListItemDataModelInfo.showIcon: Boolean get() = showChevron
