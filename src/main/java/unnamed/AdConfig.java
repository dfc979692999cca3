/*
 * Holds the settings of one placement, built by chaining the setters that return this: a timeout,
 * a load mode of MODE_SERIAL or MODE_PARALLEL, a price rule, and an ordered list of sources.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Configuration of one ad placement: its position id, load timeout, load mode, price rule and ad sources.
 */
public class AdConfig {

    /** Sources load one after another. */
    public static final int MODE_SERIAL = 0;
    /** Sources load all at once. */
    public static final int MODE_PARALLEL = 1;

    private final String positionId;
    /**
     * Each new config starts with a timeout of 5000, serial mode and a fresh PriceRule, so the
     * setters only need to change what differs.
     */
    private long timeout = 5000;
    private int mode = MODE_SERIAL;
    private PriceRule priceRule = new PriceRule();
    private final List<AdSource> sources = new ArrayList<>();

    public AdConfig(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    /**
     * getSlotId and getPlacementId both return the position id, so the three getters always agree.
     */
    public String getSlotId() {
        return getPositionId();
    }

    public String getPlacementId() {
        return getPositionId();
    }

    public long getTimeout() {
        return timeout;
    }

    public AdConfig setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public int getMode() {
        return mode;
    }

    public AdConfig setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public PriceRule getPriceRule() {
        return priceRule;
    }

    /**
     * The rule is stored as given, and null is not rejected.
     */
    public AdConfig setPriceRule(PriceRule priceRule) {
        this.priceRule = priceRule;
        return this;
    }

    /**
     * Returns the live list rather than a copy, so changes a caller makes to it change this
     * config.
     */
    public List<AdSource> getSources() {
        return sources;
    }

    /**
     * Sources keep the order they were added in, and duplicates and null are accepted as they are.
     */
    public AdConfig addSource(AdSource source) {
        sources.add(source);
        return this;
    }
}
