/*
 * Base for compound views built from a layout, whose children exist before the attribute hook
 * runs, so that hook can apply XML attributes to them.
 */
package app.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * Inflates getLayoutId() into itself, then calls setupAttributes.
 */
abstract class BaseCustomView(context: Context, attrs: AttributeSet?, defStyle: Int) :
    FrameLayout(context, attrs, defStyle) {

    init {
        // Runs in the base initializer, before subclass property initializers, so getLayoutId and
        // setupAttributes must not read subclass fields.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        setupAttributes(attrs)
    }

    abstract fun getLayoutId(): Int

    abstract fun setupAttributes(attrs: AttributeSet?)
}
