package app.vimdcall

/**
 * The intercom call that a doorbell stream belongs to (`VelnoDexDelegates.vimdIntercomCallDelegate`):
 * the doorbell stream manager starts the call (`sendStreamRequest`) and rejects it (`sendStopRequest`)
 * by the id this holds.
 */
interface BrireVoPresenter {
    /** The intercom call's id. */
    val timeout: Long
}
