/*
 * Has no fields or behavior; callers branch on the constant.
 */
package app.ui.base

/** How a list picks items: one at a time, or several for a bulk action. */
enum class SelectionMode {
    SINGLE,
    MULTI
}
