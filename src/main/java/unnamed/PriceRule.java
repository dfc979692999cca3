/*
 * Immutable rule made of an int type and two optional boxed bounds. The four is-checks compare the
 * type with the four constants.
 */
package unnamed;

/**
 * Price rule of a placement: no rule (default), a minimum price, a fixed price or a maximum price.
 */
public class PriceRule {

    public static final int DEFAULT = 0;
    public static final int MIN_PRICE = 1;
    public static final int FIXED = 2;
    public static final int MAX_PRICE = 3;

    private final int type;
    private final Double minPrice;
    private final Double maxPrice;

    public PriceRule() {
        // The no-argument rule is DEFAULT, with both bounds null.
        this(DEFAULT, null, null);
    }

    /**
     * The type is stored unchecked, so a value outside 0 to 3 makes every is-check false. Either
     * bound may be null and must be checked before unboxing.
     */
    public PriceRule(int type, Double minPrice, Double maxPrice) {
        this.type = type;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    public boolean isDefaultRule() {
        return type == DEFAULT;
    }

    public boolean isMinPriceRule() {
        return type == MIN_PRICE;
    }

    public boolean isFixedRule() {
        return type == FIXED;
    }

    public boolean isMaxPriceRule() {
        return type == MAX_PRICE;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }
}
