package app.bible

/** Posted by the read result screen's "next": the reader goes on to the next chapter. */
class ReadResultEvent
