/*
 * Node type with no state of its own; its nested PrepareOp declares a single finishPrepare step.
 */
package unnamed;

/**
 * A node of a channel's queue.
 */
public class LinkedListNode {

    /**
     * A prepared step of a queue operation, finished when the node is resumed.
     */
    public abstract static class PrepareOp {

        public abstract void finishPrepare();
    }
}
