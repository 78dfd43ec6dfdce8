package app.model4;

import model.Record;

/**
 * Declares no members of its own; all state comes from Record.
 */
public class UpsellOfferDetails extends Record {
}
