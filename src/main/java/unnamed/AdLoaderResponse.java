/*
 * Describes an upstream chain's state: its active loader, whether it is active, and a shared log
 * buffer. The values are fixed at construction, so a subclass must override the getters to report
 * its own live state.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * Response of an upstream chain: its active loader, whether it is still active, and its log.
 * A chain may be its own response by extending this class and overriding the getters.
 */
public class AdLoaderResponse {

    public boolean completed;
    private final AdLoader responseLoader;
    private final boolean responseActive;
    /**
     * The buffer is stored as passed, so text appended through getLogs shows in the caller's
     * buffer too.
     */
    private final StringBuffer responseLogs;

    /**
     * For subclasses: there is no loader, it is inactive, and it gets a fresh empty log.
     */
    protected AdLoaderResponse() {
        this(null, false, new StringBuffer());
    }

    public AdLoaderResponse(AdLoader activeLoader, boolean active, StringBuffer logs) {
        this.responseLoader = activeLoader;
        this.responseActive = active;
        this.responseLogs = logs;
    }

    public AdLoader getActiveLoader() {
        return responseLoader;
    }

    public boolean isActive() {
        return responseActive;
    }

    public StringBuffer getLogs() {
        return responseLogs;
    }
}
