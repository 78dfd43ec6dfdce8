/*
 * An empty base class, visible only inside its package, that Ints extends.
 */
package primitives;

abstract class IntsBase
{
}
