package app.interaction

/**
 * A drag's interactions as the drag node hands them on (Compose foundation's DragInteraction and
 * drag events): a start at a packed position, its finish or cancel, and the stop of the gesture.
 */
interface Event

/** A started interaction at [value], a packed offset. */
class Start(val value: Long) : Event

/** The end of the interaction [start]. */
class Finish(val start: Start) : Event

/** The cancel of the interaction [start]. */
class Cancel(val start: Start) : Event

/** The gesture stopped. */
class Stop : Event
