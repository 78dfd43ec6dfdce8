package app.dashboard.core

/**
 * The dashboard that hosts a card: the files that import this name use [dashboard5.DashboardCard] under it.
 */
typealias DashboardHost = dashboard5.DashboardCard
