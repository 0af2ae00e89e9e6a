/*
 * Empty type; startInit sets an instance as the event reporter's listener.
 */
package ads.config;

public final class InitCallback {}
