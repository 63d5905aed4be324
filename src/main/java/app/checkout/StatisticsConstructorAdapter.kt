package app.checkout

import app.achievements2.Statistic

class StatisticsConstructorAdapter {
    companion object {
        // Constructor reference that builds a Statistic from its combined parts
        val CONSTRUCTOR_ADAPTER = ::Statistic
    }
}
