package androidx.concurrent.futures

/** A future's completer under its shrunk name. */
typealias j = CallbackToFutureAdapter.Completer<Any?>
