/*
 * start calls startIdle(false) and calls finish at once when that returns false.
 */
package unnamed;

/**
 * Pipeline that starts the chain's loaders one at a time.
 */
public class SerialPipeline extends AdPipeline {

    public SerialPipeline(AdChain chain, Runnable onFinish) {
        super(chain, onFinish);
    }

    @Override
    public void start() {
        if (!startIdle(false)) {
            finish();
        }
    }
}
