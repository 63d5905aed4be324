/*
 * A Hilt entry point into the singleton component. Whatever its name suggests, analytics() returns
 * the singleton TrainingAlertScheduler.
 */
package app.di3

import app.alert.TrainingAlertScheduler
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The singleton bindings the training alert receivers reach, as they have no injection. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SingletonEntryPoint {
    fun analytics(): TrainingAlertScheduler
}
