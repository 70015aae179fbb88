/*
 * Base for fragments that need only a layout id and an initView hook; the view lifecycle decides
 * when the layout is inflated and when subscriptions end.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable

/**
 * Inflates getLayoutId() and calls initView once the view exists. Subscriptions added to
 * disposables are cleared with the view.
 */
abstract class BaseFragment : Fragment() {

    val disposables = CompositeDisposable()

    abstract fun getLayoutId(): Int

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cleared, not disposed, because the fragment may create a new view later and keep adding
        // to the same container.
        disposables.clear()
        super.onDestroyView()
    }
}
