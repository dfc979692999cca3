/*
 * Collects what the chains of one request report. Each line goes to an in-memory log and to Logcat
 * under the trace id. Load starts and completions move a counter of chains still loading, and a
 * finished round sets a flag. LoadReporter writes those two values into the same log.
 */
package com.cyridor.yun.major.adcore.core;

import android.util.Log;

import java.util.UUID;

/**
 * Handler of one ad request. Its chains tell it when a round has finished, an ad is ready or a chain
 * starts and completes loading; it keeps the load log, the trace id and the price floor.
 */
public class XYAdHandler {

    private static final String TAG = "XYAdHandler";

    /**
     * A random UUID per handler. AdChain makes one handler per chain, so each chain logs under its
     * own id.
     */
    private final String traceId = UUID.randomUUID().toString();
    private final StringBuilder loadLog = new StringBuilder();
    private Double priceFloor;
    private int loadingChains;
    private boolean finished;

    /** Price floor of bidding ads; null switches the floor off. */
    public void setPriceFloor(Double priceFloor) {
        this.priceFloor = priceFloor;
    }

    public boolean isPriceFloorEnabled() {
        return priceFloor != null;
    }

    public Double getPriceFloor() {
        return priceFloor;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getLoadLog() {
        return getTraceId();
    }

    public void appendLog(String line) {
        // Each line ends with a newline, so the buffer reads as one entry per line.
        loadLog.append(line).append('\n');
        Log.d(TAG, traceId + " " + line);
    }

    public void updateState(String line) {
        appendLog(line);
    }

    /** A chain of this request started loading. */
    public void onLoadStart(Object chainKey) {
        loadingChains++;
        appendLog("load start " + chainKey);
    }

    /** A chain of this request completed loading. */
    public void onLoadComplete(Object chainKey) {
        // The count never goes below zero, so a completion without a matching start leaves it at
        // 0.
        if (loadingChains > 0) {
            loadingChains--;
        }
        appendLog("load complete " + chainKey);
    }

    /** A round of the request has ended (an ad is ready, or none could be had). */
    public void onChainFinished(Object chain) {
        // Nothing here clears the flag, so once set it stays for the handler's life.
        finished = true;
        appendLog("finished " + chain);
    }

    public void notifyAdReady(Object slotId) {
        onChainFinished(slotId);
    }

    /**
     * Reports that the request started loading.
     */
    public static class LoadReporter {

        private final XYAdHandler handler;

        public LoadReporter(XYAdHandler handler) {
            this.handler = handler;
        }

        public void report() {
            // A null handler writes nothing. Two chains loading after a round give "loading 2
            // after a finished round".
            if (handler != null) {
                handler.appendLog("loading " + handler.loadingChains + (handler.finished ? " after a finished round" : ""));
            }
        }
    }
}
