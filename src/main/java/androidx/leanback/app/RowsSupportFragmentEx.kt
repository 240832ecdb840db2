/*
 * Subclassable rows fragment whose layout resource id is the one RowsSupportFragment returns.
 */
package androidx.leanback.app

open class RowsSupportFragmentEx : RowsSupportFragment() {
    override fun getLayoutResourceId(): Int {
        return super.getLayoutResourceId()
    }
}
