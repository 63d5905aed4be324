/*
 * Forwards writes, flushes and close to another sink but catches each IOException: it sets
 * hasErrors and passes the exception to the error handler instead of throwing.
 */
package app.disk;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import app.lambdas.ErrorHandler;

import java.io.IOException;

public final class FaultHidingSink extends ForwardingSink {
    public boolean hasErrors;

    public final ErrorHandler onException;

    public FaultHidingSink(Sink sink, ErrorHandler errorHandler) {
        super(sink);
        this.onException = errorHandler;
    }

    @Override // okio.ForwardingSink, okio.Sink, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        try {
            super.close();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onException.invoke(e);
        }
    }

    @Override // okio.ForwardingSink, okio.Sink, java.io.Flushable
    public final void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onException.invoke(e);
        }
    }

    @Override // okio.ForwardingSink, okio.Sink
    public final void write(Buffer buffer, long j) {
        // After the first failure, writes drop their bytes from the buffer instead of forwarding
        // them, so callers still see the data as consumed.
        if (this.hasErrors) {
            buffer.skip(j);
            return;
        }
        try {
            super.write(buffer, j);
        } catch (IOException e) {
            this.hasErrors = true;
            this.onException.invoke(e);
        }
    }
}
