/*
 * Binds a fixed list of promoted apps to a RecyclerView, inflating one promotion_app_detail card
 * per entry and letting AppViewHolder fill it.
 */
package com.tortabex.ello.grammar.util.promotion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tortabex.ello.grammar.R

class AppAdapter(val list: List<AppInfo>) : RecyclerView.Adapter<AppViewHolder>() {

    public override fun getItemCount(): Int {
        return list.size
    }

    public override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        holder.loadData(list[position])
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val mView = LayoutInflater.from(parent.context).inflate(R.layout.promotion_app_detail, parent, false)
        val params = mView.layoutParams
        //Params app promotion layout
        params.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 4 / 5
        mView.layoutParams = params
        return AppViewHolder(mView)
    }
}
