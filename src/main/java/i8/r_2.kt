package i8

/** A login request (its permissions and ids), under the name the login result handlers use. */
interface r_2
