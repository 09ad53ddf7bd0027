/*
 * Dropdown entry whose getTextResId returns the age, which is null until set, and whose getText is
 * empty; sex starts as MALE.
 */
package app.model.catalog;

import app.database.converter.Sex;
import app.ui.spinner.SimpleSpinnerAdapter;

public final class UserSettings implements SimpleSpinnerAdapter.DropdownItem {
    public Integer age;
    public Sex sex = Sex.MALE;

    @Override
    public Integer getTextResId() {
        return this.age;
    }

    @Override
    public String getText() {
        return "";
    }
}
