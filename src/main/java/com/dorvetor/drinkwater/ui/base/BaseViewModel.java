/*
 * Empty ViewModel base class that screen view models such as MitaRelViewModel extend.
 */
package com.dorvetor.drinkwater.ui.base;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
}
