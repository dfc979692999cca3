/*
 * start calls startIdle(true) and calls finish at once when that returns false.
 */
package unnamed;

/**
 * Pipeline that starts all of the chain's remaining loaders at once.
 */
public class ParallelPipeline extends AdPipeline {

    public ParallelPipeline(AdChain chain, Runnable onFinish) {
        super(chain, onFinish);
    }

    @Override
    public void start() {
        if (!startIdle(true)) {
            finish();
        }
    }
}
