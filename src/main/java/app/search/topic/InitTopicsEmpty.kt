/*
 * Subclasses TopicDialog.Empty without adding or overriding anything.
 */
package app.search.topic

class InitTopicsEmpty : TopicDialog.Empty() {
}
