package domain

/** The user data use case over the user data repository (app.checkout.UserDataSource). */
typealias FlowUseCase = app.checkout.UserDataSource
