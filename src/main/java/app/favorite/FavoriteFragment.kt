/*
 * Builds the favorites screen as a ViewPager with two tabs, one for favorite grammars and one for
 * favorite audios.
 */
package app.favorite

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.base.BaseFragment
import app.base.TabPagerAdapter
import app.favorite.audios.FavoriteAudiosFragment
import app.favorites.ui.FavoriteGrammarsFragment
import com.tortabex.ello.grammar.R

class FavoriteFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_favorite

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val fragments: List<Fragment> = ArrayList<Fragment>().apply {
            add(FavoriteGrammarsFragment())
            add(FavoriteAudiosFragment())
        }
        // Titles pair with fragments by index, so the first title labels the grammars tab and the
        // second labels the listening tab.
        val listTitle: List<String> = ArrayList<String>().apply {
            add(getString(R.string.label_grammars))
            add(getString(R.string.label_listening))
        }
        // childFragmentManager is used because the pages are nested inside this fragment.
        val adapter = TabPagerAdapter(fragments, listTitle, childFragmentManager)
        requireView().findViewById<ViewPager>(R.id.vpFavorite).adapter = adapter
    }
}
