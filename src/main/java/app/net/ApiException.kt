package app.net

/** A reply whose code is not the success code; message is the reply's message. */
class ApiException(message: String) : Exception(message)
