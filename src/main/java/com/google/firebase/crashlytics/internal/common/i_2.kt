/*
 * Lets one object serve many unrelated callback interfaces: each method casts the captured value
 * to the type it needs and forwards the call, so an instance works only through the interface its
 * captured value fits, and a mismatched cast throws ClassCastException. In X, a and f the tag
 * picks the branch, with a final else for every tag not listed. Both fields are fixed at
 * construction, so the methods can be called in any order.
 */
package com.google.firebase.crashlytics.internal.common

import B9.a4
import E0.z0
import F.J_2
import F.K_2
import L0.f0_2
import O9.h_2
import R2.S_2
import Y9.E_2
import Y9.a0_2
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.concurrent.futures.j
import androidx.concurrent.futures.k_2
import androidx.lifecycle.H_2
import com.android.billingclient.api.Purchase
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import d3.v_2
import d3.w_2
import h3.l_2
import io.github.g00fy2.quickie.QRScannerActivity
import l2.T_2
import l2.e_2
import l3.s_2
import app.wrapper.n_2
import w.e0_2
import w.q_2
import L0.*

/**
 * Holds one of several small callbacks: [b] selects the callback and [c] is the value it captured.
 */
class i_2(@JvmField val c: Any, @JvmField val b: Int) : O9.b_2, O9.g_2, f.b_2, v_2, l_2, O9.f_2, H_2,
    l3.f_2, k_2, J_2 {

    // Tag 11 passes the value to a hb.g_2; every other tag passes it to a q_2 through j.
    override fun X(value: Any?) {
        when (b) {
            11 -> {
                QRScannerActivity.I0
                (c as hb.g_2).invoke(value)
            }
            else -> (c as q_2).j(value)
        }
    }

    override fun a(value: Any?) {
        when (b) {
            5 -> ((c as f0_2).value as Nb.c_2).invoke(value)
            // Tag 10 expects a Boolean, and a value of another type throws ClassCastException at
            // the cast.
            10 -> {
                val granted = value as Boolean
                QRScannerActivity.I0
                (c as hb.g_2).invoke(granted)
            }
            else -> {
                val result = value as f.a_2
                (c as z0).invoke(result)
            }
        }
    }

    override fun b(index: Int, group: S_2, flags: IntArray): a0_2 {
        val builder = E_2.t()
        // Adds one h3.f_2 for each position from 0 to group.a - 1, so flags must hold at least
        // group.a entries.
        for (position in 0 until group.a) {
            val flag = flags[position]
            val captured = c as h3.i_2
            builder.a(h3.f_2(index, group, position, captured, flag))
        }
        return builder.h()
    }

    override fun c(value: Any?): Int {
        val info = value as d3.l_2
        val format = c as R2.q_2
        val mimeType = format.m
        val name = info.b
        // Yields 1 only when info.b matches format.m or w_2.b(format) and info.c(format, false) is
        // true; otherwise it yields 0.
        return if ((name == mimeType || name == w_2.b(format)) && info.c(format, false)) 1 else 0
    }

    fun d(result: h5.d_2) {
        Vc.c_2.a.a("ackPurchases: " + result + " - " + (c as Purchase))
    }

    override fun e(reader: K_2) {
        val control = c as e0_2
        try {
            val image = reader.f()
            // A null image is skipped, and an IllegalStateException from reader.f is logged rather
            // than rethrown.
            if (image != null) {
                control.c.H(image)
            }
        } catch (e: IllegalStateException) {
            a4.b("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }

    // Tags 0, 1 and 2 pick their own targets; any other tag goes to FirebaseRemoteConfig.d.
    override fun f(task: h_2): Any? {
        return when (b) {
            0 -> SessionReportingCoordinator.b(c as SessionReportingCoordinator, task)
            1 -> CrashlyticsWorker.d(c as Runnable, task)
            2 -> CrashlyticsWorker.e(c as O9.g_2, task)
            else -> FirebaseRemoteConfig.d(c as O9.q_2, task)
        }
    }

    fun g(content: n_2, flags: Int, bundle: Bundle?): Boolean {
        var extras = bundle
        val sdk = Build.VERSION.SDK_INT
        // Only on API 25 and up with bit 1 of flags set is content.c.c called; if that throws, the
        // method logs and returns false before it builds any payload.
        if (sdk >= 25 && (flags and 1) != 0) {
            try {
                (content.c as p2.f_2).c()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = (content.c as p2.f_2).h() as Parcelable?
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val description = (content.c as p2.f_2).g()
        val info = content.c as p2.f_2
        val data = ClipData(description, ClipData.Item(info.b()))
        val builder: l2.d_2
        if (sdk >= 31) {
            builder = a8.A_2(data, 2)
        } else {
            val compat = e_2(0)
            builder = compat
            compat.c = data
            compat.d = 2
        }
        builder.i(info.d())
        builder.c(extras)
        val payload = builder.build()
        // True means T_2.f returned null for the built payload.
        return T_2.f(c as o.u_2, payload) == null
    }

    override fun i(timeUs: Long): Long {
        val seekMap = c as s_2
        // Scales microseconds by seekMap.e per second before passing the result to U2.u_2.i with
        // bounds 0 and seekMap.j - 1; for example 2,000,000 with e = 44,100 gives 88,200.
        return U2.u_2.i(timeUs * seekMap.e / 1000000L, 0L, seekMap.j - 1L)
    }

    override fun onSuccess(value: Any?) {
        (c as Ab.a_2).invoke(value)
    }

    override fun p(completer: j): Any {
        val session = c as w.h_2
        val task = a1.a_2(session, 16, completer)
        session.c.execute(task)
        // Returns the label at once, while the task runs later on the executor in session.c.
        return "updateSessionConfigAsync"
    }

    override fun then(value: Any?): h_2 {
        return ConfigFetchHandler.b(c as ConfigFetchHandler.FetchResponse, value as ConfigContainer)
    }
}
