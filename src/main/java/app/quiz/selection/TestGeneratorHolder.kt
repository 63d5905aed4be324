package app.quiz.selection

import app.runtime.FactoryProvider
import quiz.TestGenerator

/** The flavour's test generator, chosen once on first use (FactoryProvider's kind 3). */
internal val testGenerator: TestGenerator by lazy { FactoryProvider(3).invoke() as TestGenerator }
