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
        if (DebugFlags.assertionsEnabled()) {
            throw new AssertionError();
        }
    }

    @NotNull
    public final Throwable getSendException() {
        Throwable cause = closeCause;
        return cause == null ? new ClosedSendChannelException("Channel was closed") : cause;
    }

    @NotNull
    public final Throwable getReceiveException() {
        Throwable cause = closeCause;
        return cause == null ? new ClosedReceiveChannelException("Channel was closed") : cause;
    }

    @Override
    public void resumeSendClosed() {}

    @Override
    @Nullable
    public Symbol tryResumeSend(@Nullable LinkedListNode.PrepareOp resumeToken) {
        Symbol token = ChannelSymbols.RESUME_TOKEN;
        if (resumeToken != null) {
            resumeToken.finishPrepare();
        }
        return token;
    }

    @Override
    public void completeResumeReceive(E token) {}

    @Override
    @NotNull
    public ClosedChannel<E> getSelf() {
        return this;
    }

    @Override
    @Nullable
    public Symbol tryResumeSendWith(E element, @Nullable LinkedListNode.PrepareOp idempotent) {
        Symbol token = ChannelSymbols.RESUME_TOKEN;
        if (idempotent != null) {
            idempotent.finishPrepare();
        }
        return token;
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
