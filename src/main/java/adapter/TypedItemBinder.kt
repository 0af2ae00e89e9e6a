/*
 * Fixes the binder item type to ListItem for list binders.
 */
package adapter

import model.ListItem

public abstract class TypedItemBinder : BaseItemBinder<ListItem>()
