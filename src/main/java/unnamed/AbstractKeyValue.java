/*
 * Declares an abstract, GWT-compatible key-value type that adds nothing to BaseKeyValue.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class AbstractKeyValue<K, V> extends BaseKeyValue<K, V> {
}
