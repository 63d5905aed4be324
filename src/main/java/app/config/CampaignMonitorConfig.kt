package app.config

/**
 * The newsletter's subscriber list at the subscription server, and the basic authorization value
 * (`api key:x`) it is reached with.
 */
class CampaignMonitorConfig(val listId: String, val basicAuthValue: String)
