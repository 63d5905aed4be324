/*
 * Unchecked exception that carries an integer callback type together with the Throwable a callback
 * raised.
 */
package app.sqlite;

import androidx.datastore.preferences.protobuf.c0_2;

public final class CallbackException extends RuntimeException {
    public final int callbackType;
    public final Throwable cause;

    public CallbackException(int callbackName, Throwable cause) {
        // The Throwable(Throwable) constructor also sets the message to cause.toString(), or to
        // null when cause is null.
        super(cause);
        c0_2.N(callbackName, "callbackName");
        this.callbackType = callbackName;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }
}
