package app.search2

import T0.b_2

/** The result grid's header (the statistics' questions label), as the compiler keeps it once. */
@JvmField
val TopicHeaderContent = b_2(SearchContentLambda.statisticsHeader, -1418230413, false)
