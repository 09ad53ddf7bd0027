/*
 * Row type added to today's list to show the next reminder time.
 */
package app.home

import app.model.catalog.ListItemBase

class RefreshDataAlarmTime : ListItemBase()
