/*
 * Row type added to today's list when reminder notifications are off.
 */
package app.home

import app.model.catalog.ListItemBase

class RefreshDataAlarmOff : ListItemBase()
