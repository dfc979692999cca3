/*
 * Mutable per-loader record; AdStatistics.report appends to the event list returned here, and the
 * timing setters are plain writes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Statistics record of one loader: start, finish and bid-finish times and the events reported for it.
 */
public class StatisticsAdBean {

    private final String positionId;
    private long startTime;
    private long finishTime;
    private long bidFinishTime;
    /**
     * getEvents returns this list itself, not a copy, so callers add to it directly. ArrayList is
     * not synchronized.
     */
    private final List<String> events = new ArrayList<>();

    public StatisticsAdBean(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setBidFinishTime(long bidFinishTime) {
        this.bidFinishTime = bidFinishTime;
    }

    /** Events reported for this loader, each as "code" or "code:message". */
    public List<String> getEvents() {
        return events;
    }
}
