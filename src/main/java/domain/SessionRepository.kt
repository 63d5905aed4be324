package domain

/** The finished learn tests' hand-over under the name the worker factory builds it by (app.checkout.Repositories). */
typealias SessionRepository = app.checkout.Repositories
