/*
 * Open, empty androidx ViewModel subclass that BibleMarkVM builds on.
 */
package app.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
