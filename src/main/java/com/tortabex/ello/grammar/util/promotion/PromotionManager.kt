/*
 * Decides whether to promote other apps and, if so, shows them in a dialog. The constructor parses
 * a JSON array into appInfos. showDialog filters that list by install state and device language,
 * then either calls the fallback callback or builds a dialog with a snapping horizontal list of
 * AppAdapter cards. The install button opens a store page through openMarket for the card in view.
 */
package com.tortabex.ello.grammar.util.promotion

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.tortabex.ello.grammar.R
import java.util.Locale

class PromotionManager constructor(json: String) {

    var appInfos: List<AppInfo>? = null

    /**
     * Blank JSON leaves appInfos null, which showDialog treats like an empty list. Malformed JSON
     * makes Gson throw from the constructor.
     */
    init {
        if (!TextUtils.isEmpty(json)) {
            val list = com.google.gson.Gson().fromJson(json, Array<AppInfo>::class.java)
            appInfos = list.toList()
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception becomes false.
     */
    private fun isPackageInstalled(packageName: String, context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun showDialog(context: Activity, noPromotionApp: () -> Unit) {
        val currentLocale: String = locales
        com.blankj.utilcode.util.LogUtils.e("Locales: $currentLocale")
        // An app is kept only if it is not installed. If it also lists countries and the language
        // code is non-empty, one entry must equal that code. With language "en", countries
        // ["en","fr"] keeps the app, ["vi"] drops it, and null or [] keeps it.
        val filterList = appInfos?.filter {
            val isInstalled = isPackageInstalled(it.package_name, context)
            val countries = it.countries
            if (!TextUtils.isEmpty(currentLocale) && countries != null && countries.isNotEmpty()) {
                !isInstalled && countries.any { item -> currentLocale == item }
            } else !isInstalled
        }
        if (filterList.isNullOrEmpty()) {
            // run callback next app
            noPromotionApp()
        } else {
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.promotion_dialog)
            val window = dialog.window
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.show()
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val recyclerView: RecyclerView = dialog.findViewById(R.id.recyclerViewAppList)
            recyclerView.layoutManager = layoutManager
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = AppAdapter(filterList)

            // PagerSnapHelper settles the list on one card at a time, so the install button can
            // act on the card that is fully visible.
            PagerSnapHelper().attachToRecyclerView(recyclerView)

            //Setup dialog
            dialog.findViewById<View>(R.id.btnExit).setOnClickListener {
                dialog.dismiss()
                context.finish()
            }
            dialog.findViewById<View>(R.id.btnCancel).setOnClickListener { dialog.dismiss() }
            dialog.findViewById<View>(R.id.btnInstall).setOnClickListener {
                dialog.dismiss()
                // findFirstCompletelyVisibleItemPosition returns -1 when no card is fully visible.
                // getOrNull then yields null, and nothing opens.
                val index = layoutManager.findFirstCompletelyVisibleItemPosition()
                filterList.getOrNull(index)?.let { openMarket(it.package_name, context) }
            }
        }

    }

    /**
     * Tries the market: scheme first. If no installed app handles that scheme, the same package id
     * is opened as a Play Store web URL.
     */
    internal fun openMarket(packageName: String, activity: Activity) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (anfe: android.content.ActivityNotFoundException) {
            run {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }
    }

    val locales: String
        get() {
            val locale = Locale.getDefault()
            return locale.language
        }

}
