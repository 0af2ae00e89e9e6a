package app.dialog

interface Gate {

    /** Asked first on a back press (MainActivity); true when the page handled it. */
    fun onBackPressed(): Boolean
}
