package profile

/** An owner of an activity result registry, which dispatches results to the requests it launched. */
typealias ResultHost = androidx.activity.result.ActivityResultRegistryOwner
