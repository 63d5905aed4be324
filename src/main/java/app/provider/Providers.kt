/*
 * Interfaces and small classes for building providers. A source creates instances, and a wrapper
 * carries a node. A configuration passes through ProviderChecks and is then paired with a wrapped
 * source in ConfiguredProvider.
 */
package app.provider

import app.wrapper.ObjectWrapper

/** Told when a provider's value is ready. */
interface ProviderCallback

/** Takes the callback a provider reports to. */
interface QuestionListComponents {
    fun setCallback(callback: ProviderCallback)
}

/** A provider of the question list. */
interface QuestionRepository

/** Makes an instance. */
interface ProviderSource {
    /**
     * Returns an instance of any type, which may be null.
     */
    fun create(): Any?
}

/** A provider node whose work another node does. */
interface ProviderNode {
    val delegate: Any?
}

/** Hands a provider node on. */
class ProviderWrapper(@JvmField val node: ProviderNode)

/** The configuration providers are built with. */
class ProviderConfig

/** The default provider configuration. */
object ProviderDefaults {
    /**
     * One shared configuration object.
     */
    @JvmField
    val CONFIG = ProviderConfig()
}

/** Checks a provider configuration before providers are built with it. */
object ProviderChecks {
    /**
     * Returns the config it was given, so the call can be used inline.
     */
    @JvmStatic
    fun validate(config: ProviderConfig) = config
}

/** A provider built from a wrapped source and a configuration. */
class ConfiguredProvider(@JvmField val source: ObjectWrapper, @JvmField val config: ProviderConfig)
