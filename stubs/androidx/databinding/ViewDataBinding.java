// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which is not served here: only the members DataBinderMapperImpl uses.
package androidx.databinding;

/**
 * Empty here, unlike the library class, which holds the binding's root view.
 */
public abstract class ViewDataBinding {
}
