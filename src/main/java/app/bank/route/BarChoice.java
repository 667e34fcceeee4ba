/*
 * Bar the config can select, both for the main route and for the hybrid route's second bar.
 */
package app.bank.route;

public enum BarChoice
{
    GOLD,
    STEEL,
    MITHRIL,
    ADAMANTITE,
    RUNITE
}
