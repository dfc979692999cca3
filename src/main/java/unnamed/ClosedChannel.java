/*
 * Stands for a closed channel holding an optional close cause, and acts both as a pending sender
 * and as a receive-or-closed result. Resume attempts finish any given prepare operation and return
 * RESUME_TOKEN at once, and the completion hooks do nothing.
 */
package unnamed;

import kotlin.jvm.JvmField;

import kotlinx.coroutines.channels.ClosedReceiveChannelException;
import kotlinx.coroutines.channels.ClosedSendChannelException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClosedChannel<E> extends PendingSend implements ReceiveOrClosed<E> {
    @JvmField
    @Nullable
    public final Throwable closeCause;

    public ClosedChannel(@Nullable Throwable closeCause) {
        this.closeCause = closeCause;
    }

    @Override
    public void completeResumeSend(@NotNull ClosedChannel<?> closed) {
        // This throws only when debug assertions are on; otherwise it does nothing.
        if (DebugFlags.assertionsEnabled()) {
            throw new AssertionError();
        }
    }

    @NotNull
    public final Throwable getSendException() {
        // A null cause gives a new exception on each call, with the message "Channel was closed";
        // a stored cause is returned as it is.
        return closeCause == null ? new ClosedSendChannelException("Channel was closed") : closeCause;
    }

    @NotNull
    public final Throwable getReceiveException() {
        return closeCause == null ? new ClosedReceiveChannelException("Channel was closed") : closeCause;
    }

    @Override
    public void resumeSendClosed() {}

    @Override
    @Nullable
    public Symbol tryResumeSend(@Nullable LinkedListNode.PrepareOp prepareOp) {
        // The pending prepare operation is finished before the token is returned, so a caller's
        // prepare step is never left open.
        if (prepareOp != null) {
            prepareOp.finishPrepare();
        }
        return ChannelSymbols.RESUME_TOKEN;
    }

    @Override
    public void completeResumeReceive(E element) {}

    @Override
    @NotNull
    public ClosedChannel<E> getSelf() {
        return this;
    }

    @Override
    @Nullable
    public Symbol tryResumeSendWith(E element, @Nullable LinkedListNode.PrepareOp prepareOp) {
        if (prepareOp != null) {
            prepareOp.finishPrepare();
        }
        return ChannelSymbols.RESUME_TOKEN;
    }

    @Override
    @NotNull
    public ClosedChannel<E> getAsSender() {
        return this;
    }

    @Override
    @NotNull
    public String toString() {
        return "Closed@" + DebugStrings.hexAddress(this) + "[" + closeCause + "]";
    }
}
