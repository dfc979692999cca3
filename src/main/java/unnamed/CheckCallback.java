/*
 * Receives a check's overall pass flag plus the failed ids and invalid keys.
 */
package unnamed;

import java.util.List;

public interface CheckCallback {
    void onResult(boolean allPassed, List<String> failedIds, List<String> invalidKeys);
}
