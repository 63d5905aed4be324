/*
 * Declares the single suspending job run each time the training alert fires.
 */
package app.alert

/** What the training alert worker runs each time it fires: remind the user to learn. */
interface TrainerUseCase {
    suspend fun handle()
}
