/*
 * Member-less interface whose only shown implementation is the singleton DefaultInstance.
 */
package app.location

interface Instances {

    object DefaultInstance : Instances
}
