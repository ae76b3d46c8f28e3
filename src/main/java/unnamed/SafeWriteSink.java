package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/**
 * Forwarding sink that reports IOExceptions to errorHandler instead of throwing, and drops later
 * writes once one has failed (OkHttp's FaultHidingSink on okio's ForwardingSink).
 */
public final class SafeWriteSink extends ForwardingSink {
    public final ErrorHandler errorHandler;
    public boolean failed;

    public SafeWriteSink(Sink dataSink, ErrorHandler errorHandler) {
        super(dataSink);
        this.errorHandler = errorHandler;
    }

    @Override
    public final void close() {
        try {
            // lets the IOException handler compile against overrides that declare no checked exception
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            this.failed = true;
            this.errorHandler.invoke(e);
        }
    }

    @Override
    public final void flush() {
        // Flush and close still reach the delegate after a failure, and every new IOException is
        // reported again.
        try {
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            this.errorHandler.invoke(e);
        }
    }

    @Override
    public final void write(Buffer sinkBuffer, long j) throws IOException {
        // After a failure, the bytes are still consumed from the buffer so the caller's buffer
        // drains. Writing 100 bytes skips 100 bytes.
        if (this.failed) {
            sinkBuffer.skip(j);
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            delegate().write(sinkBuffer, j);
        } catch (IOException e) {
            this.failed = true;
            this.errorHandler.invoke(e);
        }
    }
}
