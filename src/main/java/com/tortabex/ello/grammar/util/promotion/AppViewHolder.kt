/*
 * Fills one promotion card from an AppInfo: the title and message text, the icon loaded through
 * Glide from the icon string, and a horizontal nested list of the app's images.
 */
package com.tortabex.ello.grammar.util.promotion

import com.bumptech.glide.Glide
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ids.ResourceIds

class AppViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {

    fun loadData(appInfo: AppInfo) {
        itemView.findViewById<TextView>(ResourceIds.tvTitle).text = appInfo.name
        itemView.findViewById<TextView>(ResourceIds.tvMessage).text = appInfo.text
        Glide.with(itemView.context).load(appInfo.icon).into(itemView.findViewById<ImageView>(ResourceIds.ivIcon))

        //Setup recyclerView image
        val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        itemView.findViewById<RecyclerView>(ResourceIds.recyclerView).apply {
            this.layoutManager = layoutManager
            adapter = ImageAdapter(appInfo.image)
            setHasFixedSize(true)
        }
    }
}
