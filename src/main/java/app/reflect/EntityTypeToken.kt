package app.reflect

/** The class a JSON object is read into by JsonHelper. */
class EntityTypeToken<T>(val type: Class<T>)
