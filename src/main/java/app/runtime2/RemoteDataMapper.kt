/*
 * Keeps two untyped slots, filled by the second constructor or set directly, and names them by
 * their use.
 */
package app.runtime2

/**
 * Two dependencies, given to the constructor or set after construction: the content repository and
 * the user data repository, or a session scope and the local repository.
 */
class RemoteDataMapper() {
    @JvmField var first: Any? = null

    @JvmField var second: Any? = null

    constructor(contentRepository: Any?, userDataRepository: UserDataRepository) : this() {
        first = contentRepository
        second = userDataRepository
    }

    val scopeProvider: Any? get() = first

    /**
     * Both this and dataSource read second. dataSource throws ClassCastException unless second
     * holds a UserDataRepository.
     */
    val localRepository: Any? get() = second

    /** The user data repository whose data the learn home follows. */
    val dataSource: UserDataRepository get() = second as UserDataRepository
}
