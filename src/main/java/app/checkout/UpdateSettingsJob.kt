package app.checkout

class UpdateSettingsJob(private val service: LocalRepositoryHolder, private val key: String, private val enabled: Boolean, private val value: String?) {
    suspend fun run() {
        // Writes one action record keyed by key; value may be null.
        service.localRepository.insertAction(key, enabled, value)
    }
}
