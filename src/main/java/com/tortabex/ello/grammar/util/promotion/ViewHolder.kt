/*
 * Holds a RecyclerView item whose root view is an ImageView and loads a remote image into it.
 */
package com.tortabex.ello.grammar.util.promotion

import com.bumptech.glide.Glide
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Does nothing if the item view is not an ImageView. Otherwise Glide loads the URL
     * asynchronously.
     */
    fun loadImage(url: String) {
        (itemView as? ImageView)?.run {
            Glide.with(context)
                .load(url)
                .into(this)
        }
    }
}
