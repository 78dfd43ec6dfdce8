/*
 * Declares an empty package-private final class with no members.
 */
package app.session6;

final class Key2 { }
