package work

import androidx.hilt.work.HiltWorkerFactory

/** The app's worker factory: Hilt's, over the map of each worker's class name to its factory. */
typealias WorkerFactoryMap = HiltWorkerFactory
