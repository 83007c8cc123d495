/*
 * Lets app.common code name the booking util's MapLauncher object directly.
 */
package app.common

typealias MapLauncher = app.booking.util.MapLauncher
