/*
 * Concrete, empty subclass of BibleViewModel with no added members.
 */
package app.bible.mark

class BibleVMImpl : BibleViewModel()
