package actionmapping

import app.mapper.LocalActionMapper
import app.model.LocalAction

/** The local action mapping under the name the content repository calls it by. */
fun localActionToModel(entity: app.test.model.LocalAction): LocalAction = LocalActionMapper.toModel(entity)
