/*
 * Supplies one image per string in the list to a horizontal RecyclerView. Each ImageView is built
 * in code, and on bind its string is passed to ViewHolder.loadImage.
 */
package com.tortabex.ello.grammar.util.promotion

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class ImageAdapter(val list: List<String>) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.loadImage(list[position])
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val imageView = ImageView(parent.context)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // These margins are raw pixels, not dp, giving a 10 px gap between neighbouring images.
        params.leftMargin = 5
        params.rightMargin = 5
        imageView.layoutParams = params
        return ViewHolder(imageView)
    }
}
