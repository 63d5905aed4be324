package app.model

import java.util.Locale

data class CategoryHl(val category: Category, val names: List<CategoryName>) {
    /** Name in the device language, otherwise the first name. */
    fun localizedName(): String {
        val language = Locale.getDefault().language
        // Throws NoSuchElementException when names is empty and no language matches; callers need
        // at least one name.
        return names.firstOrNull { it.language == language }?.name
            ?: names.first().name
    }
}
