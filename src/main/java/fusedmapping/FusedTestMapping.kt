package fusedmapping

import app.model.FusedTest

/** A test with its set, questions and answers as the app's model: the fused test is the model. */
fun fusedTestToModel(entity: FusedTest): FusedTest = entity
