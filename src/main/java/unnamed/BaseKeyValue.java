/*
 * Abstract generic base with two type parameters and no members.
 */
package unnamed;

public abstract class BaseKeyValue<K, V> {
}
