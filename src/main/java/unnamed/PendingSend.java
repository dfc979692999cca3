/*
 * Abstract LinkedListNode subclass declaring the sender-side steps a channel calls: identify the
 * sender, try and then complete a resume, or resume it as closed.
 */
package unnamed;

/**
 * A sender waiting in a channel's queue.
 */
public abstract class PendingSend extends LinkedListNode {

    public abstract Object getAsSender();

    public abstract Symbol tryResumeSend(LinkedListNode.PrepareOp prepareOp);

    public abstract void completeResumeSend(ClosedChannel<?> closed);

    public abstract void resumeSendClosed();
}
