package loading

/** coil.ImageLoaderFactory: the application hands Coil its image loader. */
typealias LoaderFactory = coil.ImageLoaderFactory
