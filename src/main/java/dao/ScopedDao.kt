package dao

/**
 * A DAO that holds its database and one reusable statement taking a row id, as UpdateCallable
 * runs it (its kinds other than the local test DAO's two).
 */
class ScopedDao(@JvmField val database: g4.r_2, @JvmField val statementPool: L0.a_2)
