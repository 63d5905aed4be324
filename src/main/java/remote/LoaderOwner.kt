package remote

/** What a loader host holds to load from the network with (the newsletter's client). */
interface LoaderOwner
