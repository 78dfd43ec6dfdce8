/*
 * Declares an empty marker interface; implementing it adds no members.
 */
package app.reflect

interface CallableMarker
