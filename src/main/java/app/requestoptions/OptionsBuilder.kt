package app.requestoptions

/** Collects the options of a camera capture request. */
interface OptionsBuilder
