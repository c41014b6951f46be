/*
 * Holds one message string as an event value with content-based equality.
 */
package app.event

data class ResponseExceptionEvent(val msg: String)
