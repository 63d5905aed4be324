package loader

/** The contest dialog's mail sender, under the name the combined mail load takes it by. */
typealias LoaderHost = app.platform.LoaderHost
