/*
 * An empty base class, visible only inside its package, that Floats extends.
 */
package primitives;

abstract class FloatsBase
{
}
