/*
 * Saves the test state's pending config, doing nothing when either is null.
 */
package app.lesson

suspend fun ReplySender(session: TestViewModel) {
    session.getTestState()?.pendingConfig()?.let { ws ->
        session.saveConfig(ws)
    }
}
