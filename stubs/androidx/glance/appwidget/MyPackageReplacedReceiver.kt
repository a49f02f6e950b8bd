// Stand-in for Glance's MyPackageReplacedReceiver as MultiActionFunction reads it: only its
// class-initialisation field a, whose value the reader ignores.
package androidx.glance.appwidget

object MyPackageReplacedReceiver {
    @JvmField
    var a = 0
}
