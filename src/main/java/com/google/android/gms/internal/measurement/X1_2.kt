package com.google.android.gms.internal.measurement

/** A pointer input event as the pointer change producer reads it: b holds its pointers' inputs. */
class X1_2(@JvmField val b: Any?)
