// Stand-in for androidx.core's WindowInsetsCompat: the Kotlin name of the obfuscated t2_2.
package androidx.core.view

typealias WindowInsetsCompat = t2_2
