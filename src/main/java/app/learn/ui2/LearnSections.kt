/*
 * Names the string resource that titles the special categories' section, and copies a category
 * list for t_2 callers.
 */
package app.learn.ui2

import Ab.t_2
import app.model.FusedCategory

/** The learn home's sections: the special categories are listed under their group's title. */
object LearnSections {
    /**
     * A getter, so the resource id is read from AppStrings on each access.
     */
    val groupTitle: Int get() = app.strings.AppStrings.core_data_learn_group_special
}

/** kotlin.collections' toList: d1 copies the categories into a list, in their order. */
fun t_2.d1(categories: List<FusedCategory>): List<FusedCategory> = categories.toList()
