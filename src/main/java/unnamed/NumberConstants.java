/*
 * Holds a single boxed Integer constant exposed through the static VALUE field.
 */
package unnamed;

public final class NumberConstants {
    public static final Integer VALUE = 94;
}
