/*
 * Names the dashboard as an analytics location labelled "Dashboard".
 */
package dashboard3

import app.analytics2.LocationName

object DashboardTab : LocationName("Dashboard")
