package `j$`.time.format

/** java.time.format under the package name of its desugared copy. */
typealias TextStyle = java.time.format.TextStyle
