/*
 * Builds each server address by appending a fixed path to one base URL read from a system
 * property. The property is read again on every call, so changing it at runtime takes effect on
 * the next address asked for.
 */
package settings

import app.config.SettingsProxy

/**
 * Where the app's own servers are: the ranks and scores server, the statistic server that takes
 * answered questions, the newsletter subscription server and the slide server. All stand under
 * the base address in the system property [BASE_URL_PROPERTY] (the start command and the tests
 * set it to the local server of stubs/localserver); while it is unset they point at this
 * machine's loopback.
 */
object Settings {
    const val BASE_URL_PROPERTY = "app.server.url"

    val config = Config()

    class Config {
        fun serverAddress(): String = baseUrl() + "ranks/"

        fun statisticAddress(): String = baseUrl() + "statistic/"

        fun subscriptionAddress(): String = baseUrl() + "campaign/"

        fun slideAddress(): String = baseUrl() + "theory/slide/"

        /** The app's id at these servers, from the app's settings. */
        fun userAgent(): String = SettingsProxy.INSTANCE.userAgent

        private fun baseUrl(): String =
            System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1/").let { if (it.endsWith("/")) it else "$it/" }
    }
}
