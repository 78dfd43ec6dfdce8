package app.poweredby

/**
 * Told when the dashboard's "powered by" footer moves or leaves the list, so the host can show or
 * hide its sticky copy of the footer.
 */
fun interface PoweredByIconListener {
    fun onChanged()
}
