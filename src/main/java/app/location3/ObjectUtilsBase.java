/*
 * Empty package-private class that ObjectUtils extends; it declares no members.
 */
package app.location3;

class ObjectUtilsBase {
}
