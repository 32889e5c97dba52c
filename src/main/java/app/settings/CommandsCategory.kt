/*
 * Names a category with an active flag, which is mutable and false by default.
 */
package app.settings

data class CommandsCategory(val name: String,
                            var isActive: Boolean = false)
