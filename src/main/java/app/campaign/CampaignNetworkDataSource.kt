package app.campaign

import remote.LoaderOwner

/** The newsletter's client, under the name the contest dialog's mail sender takes it by. */
typealias CampaignNetworkDataSource = LoaderOwner
