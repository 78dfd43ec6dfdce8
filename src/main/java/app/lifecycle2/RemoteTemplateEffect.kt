package app.lifecycle2

/**
 * What the remote template screen's flows emit besides its state: a loaded template, synced
 * navigation bar data or a sync from the pairing controller.
 */
interface RemoteTemplateEffect
