package app.welvalor

/**
 * Represents the various micro-apis.
 *
 * When adding, ensure there is no duplicate value in the enum.
 */
enum class TeldeZo(val value: Int) {
    /**
     * Values form preference keys in TeldeZoOverrides, so renumbering an entry orphans its stored
     * override.
     */
    NotSet(-1),
    GlobalPresence(1),
    AmbientVoice(2),
    Welbenor(4),
    DocumentStorage(6),
    Discover(7),
    AiCoordinatorApi(8),
    CustomerMatter(9),
    RecordStatsApi(10),
    IntercomTeldeZo(11),
    Nami(14),
    AlarmMonitoringWebApi(15),
    GalnoLorApi(18),
    AlarmDoorbellTeldeZo(21),
    AiSearch(24),
    TaskList(27)

    ;
    companion object
}
