/*
 * Displays HTML from its arguments as styled text; putArgument adds to any existing arguments
 * Bundle, so several keys can be set before the view is built.
 */
package app.audio.script

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import app.base.BaseFragment
import com.tortabex.ello.grammar.R

/**
 * Shows the HTML text passed under "key_script": a dialog's script or its vocabulary.
 */
class AudioScriptFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_audio_script

    fun putArgument(key: String, value: String) {
        arguments = (arguments ?: Bundle()).apply { putString(key, value) }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Read once when the view is created; a missing key gives empty text.
        view.findViewById<TextView>(R.id.tvScript).text = Html.fromHtml(arguments?.getString("key_script") ?: "")
    }
}
