/*
 * Outcome holder; handleRequest and requestData always fill exactly one of value and error.
 */
package app.net

class Result<T>(val value: T?, val error: Exception?)
