package app.dialog

interface Gate {

    fun isReady(): Boolean
}
