package ui

/** The Firebase app a Play services client is made for. */
typealias BaseActivity = com.google.firebase.FirebaseApp
