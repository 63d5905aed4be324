package app.checkout

class UpdateSettingsJob(private val service: LocalRepositoryHolder, private val key: String, private val enabled: Boolean, private val value: String) {
    suspend fun run() {
        // Writes one action record keyed by key, under the config value.
        service.localRepository.insertAction(key, enabled, value)
    }
}
