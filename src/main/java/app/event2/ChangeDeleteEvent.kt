/*
 * Event value holding whether deleted items are shown; equality compares only that flag.
 */
package app.event2

data class ChangeDeleteEvent(val isShowDeleted: Boolean)
