/*
 * Generic interface for the receiving side of a channel: identify it, try a resume with an
 * element, then complete the receive.
 */
package unnamed;

/**
 * A receiver waiting in a channel's queue, or the channel's closed token.
 */
public interface ReceiveOrClosed<E> {

    Object getSelf();

    Symbol tryResumeSendWith(E element, LinkedListNode.PrepareOp prepareOp);

    void completeResumeReceive(E element);
}
