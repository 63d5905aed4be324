/*
 * Builds the content DAO's query callable from a RoomSQLiteQuery by first wrapping the query in an
 * SqlStatement subclass.
 */
package app.data

import androidx.room.RoomSQLiteQuery
import app.content.query.ContentDao
import app.content.query.QueryCallable
import room2.SqlStatement

/** The content DAO's query callable over a query acquired from Room directly. */
fun CategoryDaoCallable(dao: ContentDao, statement: RoomSQLiteQuery, kind: Int): QueryCallable =
    QueryCallable(dao, AcquiredStatement(statement), kind)

/**
 * This private subclass adapts the Room query to the SqlStatement type that QueryCallable takes.
 */
private class AcquiredStatement(query: RoomSQLiteQuery) : SqlStatement(query)
