/*
 * Base for screens that keeps a fixed setup order in onCreate, so initialize can rely on inflated
 * views and an installed action bar; subclasses supply the layout id and may override the toolbar
 * and home-arrow hooks.
 */
package app.base

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import io.reactivex.disposables.CompositeDisposable

/**
 * Sets the content layout and the optional toolbar as action bar, then calls initialize.
 * Subscriptions added to disposables end with the screen.
 */
abstract class BaseActivity : AppCompatActivity() {

    val disposables = CompositeDisposable()

    abstract val contentLayoutId: Int

    /**
     * Shows the home arrow; tapping it finishes the screen.
     */
    open val shouldDisplayHomeAsUp: Boolean
        get() = false

    open fun getToolbar(): Toolbar? = null

    abstract fun initialize(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentLayoutId)
        getToolbar()?.let { setSupportActionBar(it) }
        // supportActionBar is null when no toolbar was installed and the theme supplies none, and
        // the arrow setting is then skipped.
        supportActionBar?.setDisplayHomeAsUpEnabled(shouldDisplayHomeAsUp)
        initialize(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home arrow arrives as android.R.id.home; every other item goes to the default
            // handling.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Disposed rather than cleared, so anything added after this point is disposed at once.
        disposables.dispose()
        super.onDestroy()
    }
}
