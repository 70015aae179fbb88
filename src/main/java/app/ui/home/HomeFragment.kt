/*
 * Shows grammar groups and audio categories as two swipeable pages inside the home screen.
 */
package app.ui.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.resources.ids.ResourceIds
import app.audio.category.AudioCategoryFragment
import app.base.BaseFragment
import app.groups.list.GroupsFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.tortabex.ello.grammar.R

class HomeFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_home

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // List order sets the pages: index 0 is the groups page and index 1 the audio page, which
        // matches getPageTitle.
        val fragments = listOf<Fragment>(GroupsFragment(), AudioCategoryFragment())
        // The pages are nested in this fragment, so a later HomeFragment gets pages of its own.
        val pagerAdapter = HomePagerAdapter(fragments, childFragmentManager)
        // requireView throws if it is called before the fragment's view exists.
        requireView().findViewById<ViewPager>(ResourceIds.vpHome).adapter = pagerAdapter
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the other
     * page stays started.
     */
    inner class HomePagerAdapter(val fragments: List<Fragment>, fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = fragments.size

        /**
         * getItem is called only when the manager holds no fragment for that position, so each
         * list instance is handed out at most once.
         */
        override fun getItem(position: Int) = fragments[position]

        override fun getPageTitle(position: Int): CharSequence? {
            // Every position other than 0 gets the listening title.
            return if (position == 0) this@HomeFragment.getString(R.string.label_grammars) else this@HomeFragment.getString(R.string.label_listening)
        }
    }
}
