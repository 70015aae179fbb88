/*
 * Handles taps on the drawer menu for MainActivity. The home, rate, contact and favorites items
 * each call into the activity or a helper, and the drawer closes after every tap.
 */
package app.ui.drawer

import android.view.MenuItem
import androidx.drawerlayout.widget.DrawerLayout
import app.resources.ids.ResourceIds
import app.favorite.FavoriteFragment
import app.rating.RateUsHelper
import com.google.android.material.navigation.NavigationView
import com.tortabex.ello.grammar.R
import com.tortabex.ello.grammar.ui.main.MainActivity

class NavigationItemListener(private val activity: MainActivity) : NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.action_home -> {
                activity.showHomeFragment()
            }
            R.id.action_rate -> {
                RateUsHelper.INSTANCE.showRateDialog(activity)
            }

            R.id.action_contact -> {
                activity.composeEmail()
            }

            R.id.action_favorite -> {
                // Checking currentScreen stops repeated taps from replacing FavoriteFragment with
                // a new copy.
                if (activity.currentScreen != MainActivity.Screen.Favorite) {
                    // currentScreen is set before the transaction so that later checks already see
                    // the new screen.
                    activity.currentScreen = MainActivity.Screen.Favorite
                    val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                    fragmentTransaction.replace(R.id.fragmentContainer, FavoriteFragment())
                    // commit is asynchronous, so the fragment appears after this method returns.
                    fragmentTransaction.commit()
                    val actionBar = activity.supportActionBar
                    actionBar?.title = activity.getString(R.string.label_favorite)
                }
            }
        }
        // The drawer closes for every item, including ids that match no branch.
        activity.findViewById<DrawerLayout>(ResourceIds.drawerLayout).closeDrawers()
        // Returning true marks the tapped item as selected.
        return true
    }
}
