package app.util2

/**
 * The kind of alert a live video screen shows (the third argument of the live video model's
 * `showAlert(title, color, alertType)`). No file calls `showAlert` or names a kind, so none is
 * declared here.
 */
interface AlertType
