package app.labels

import app.model.CategoryHl
import app.model.TestQuestion

/** A category's label: its name in the device language. */
fun categoryLabel(category: CategoryHl): String = category.localizedName()

/** A test question's label: its code. */
fun testLabel(question: TestQuestion): String = question.code
