/*
 * Extends Leanback's guidance panel with a custom layout that holds a login code view and an
 * expired-code message. onCreateView inflates that layout through the base class, then caches both
 * TextViews and fills in the expired message from a string key. The getters return the cached
 * views, so they may only be called after onCreateView has run.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.leanback.widget.GuidanceStylist

import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.utils.ResourceUtils

class LogInWithCodeGuidanceStylist : GuidanceStylist() {
    /**
     * As a lateinit property, reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loginCodeView: TextView

    private lateinit var loginCodeExpiredView: TextView

    fun getLoginCodeView(): TextView {
        return loginCodeView
    }

    fun getLoginCodeExpiredView(): TextView {
        return loginCodeExpiredView
    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        guidance: GuidanceStylist.Guidance?
    ): View {
        val view = super.onCreateView(inflater, container, guidance)
        // The base class inflates the layout named by onProvideLayoutId, so both ids must exist in
        // log_in_with_code_guidance.
        loginCodeView = view.findViewById<View>(R.id.guidance_login_code) as TextView
        loginCodeExpiredView = view.findViewById<View>(R.id.guidance_login_code_expired) as TextView
        // The text is looked up by key through ResourceUtils rather than through an R.string id.
        getLoginCodeExpiredView().setText(
            ResourceUtils.getString(
                view.getContext(),
                "atv.expiredCodeGenerateNewOne"
            )
        )
        return view
    }

    override fun onProvideLayoutId(): Int {
        return R.layout.log_in_with_code_guidance
    }
}
