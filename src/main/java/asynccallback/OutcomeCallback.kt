package asynccallback

/** Told the outcome of an asynchronous call. */
interface OutcomeCallback
