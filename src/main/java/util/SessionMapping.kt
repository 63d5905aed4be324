package util

import app.model.FusedTest
import app.model.TestSession

/** The test as it is taken: the fused test's test and its questions, in order. */
fun toSession(fused: FusedTest): TestSession = TestSession(fused.test, fused.testQuestions)
