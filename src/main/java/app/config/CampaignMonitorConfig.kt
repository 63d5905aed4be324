package app.config

/** Where the newsletter subscribers go: the subscriber list at the subscription server. */
class CampaignMonitorConfig(val listId: String)
