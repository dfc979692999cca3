/*
 * Describes one ad source: its network type, position id, configured price and auction kind, all
 * fixed, plus a priority and weight that can be changed later.
 */
package unnamed;

/**
 * One ad source of a placement: which ad network serves it (source type), the network's
 * ad position id, the configured price and how it takes part in the auction.
 */
public class AdSource {

    /** Plain waterfall source: its configured price is its price. */
    public static final int KIND_WATERFALL = 0;
    /** Client-side bidding source: its price comes back with the ad. */
    public static final int KIND_BIDDING = 1;
    /** Server-side (asynchronous) bidding source. */
    public static final int KIND_ASYNC_BIDDING = 2;
    /** Cached ad kept from an earlier load. */
    public static final int KIND_CACHE = 3;

    private final String sourceType;
    private final String positionId;
    /**
     * For a bidding kind this is the configured value only; the bid price comes back with the ad.
     */
    private final double price;
    private final int kind;
    /**
     * Priority and weight start at 0 and are the only fields that can change after construction.
     */
    private int priority;
    private int weight;

    /**
     * A source built without a kind is treated as a plain waterfall source.
     */
    public AdSource(String sourceType, String positionId, double price) {
        this(sourceType, positionId, price, KIND_WATERFALL);
    }

    /**
     * The kind is stored without checking, so a value outside the four KIND constants is kept as
     * it is.
     */
    public AdSource(String sourceType, String positionId, double price, int kind) {
        this.sourceType = sourceType;
        this.positionId = positionId;
        this.price = price;
        this.kind = kind;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getPositionId() {
        return positionId;
    }

    public double getPrice() {
        return price;
    }

    public int getKind() {
        return kind;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
