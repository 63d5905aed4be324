/*
 * Timber's log hands every call to d. The throwable reaches d only if it is an Exception;
 * otherwise d gets null.
 */
package Vc

import timber.log.Timber

/** timber.log.Timber.Tree, whose log the app's trees implement as d, taking the exception of a call. */
abstract class b_2 : Timber.Tree() {
    protected abstract fun d(priority: Int, tag: String?, message: String, t: Exception?)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = d(priority, tag, message, t as? Exception)
}
