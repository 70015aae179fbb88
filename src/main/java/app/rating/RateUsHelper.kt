/*
 * Handles a rate-the-app prompt backed by its own preferences file. The lazy singleton reads the
 * application instance in its constructor, so first use must come after MyApplication.onCreate has
 * set it. showRateDialog fills in missing texts from string resources and passes them to
 * showDialog, whose buttons open the store listing and set the rated or never flags.
 */
package app.rating

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog
import com.tortabex.ello.grammar.MyApplication
import com.tortabex.ello.grammar.R
import java.util.concurrent.TimeUnit

class RateUsHelper {

    companion object {
        val INSTANCE by lazy {
            RateUsHelper()
        }
    }

    val prefs: SharedPreferences
    private val prefsName = "rate_us_prefs"

    val neverKey = "never"
    val ratedKey = "rated"
    val lastShownKey = "key_last_time_shown"

    /**
     * 48 hours, which is 172,800,000 ms.
     */
    val intervalMillis = TimeUnit.HOURS.toMillis(48)

    val installTimeKey = "install_time"

    /**
     * Property initializers above run first, so prefsName and installTimeKey are already set here;
     * a null application instance throws here.
     */
    init {
        val app = MyApplication.getInstance()
            ?: throw NullPointerException()
        val ctx = app.applicationContext
        prefs = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        // Stamps the install time only once, so later constructions keep the first value.
        if (!prefs.contains(installTimeKey)) {
            prefs.edit()
                .putLong(
                    installTimeKey,
                    System.currentTimeMillis()
                )
                .apply()
        }
    }

    /**
     * Tries the market scheme first; if startActivity throws, for example when no app handles it,
     * it retries with the web store page for the same package.
     */
    fun openPlayStore(context: Context) {
        try {
            val uri = Uri.parse(
                "market://details?id=${context.packageName}"
            )
            context.startActivity(
                Intent(Intent.ACTION_VIEW, uri)
            )
        } catch (e: Exception) {
            val uri = Uri.parse(
                "https://play.google.com/store/apps/details?id=" +
                        context.packageName
            )
            context.startActivity(
                Intent(Intent.ACTION_VIEW, uri)
            )
        }
    }

    /**
     * Positive opens the store and then stores rated=true; negative only closes the dialog; a
     * neutral button, added only for a non-null label, stores never=true.
     */
    fun showDialog(
        context: Context,
        title: String?,
        message: String?,
        positive: String?,
        negative: String?,
        neutral: String?
    ) {
        MaterialDialog(context).apply {
            message(text = message)
            title(text = title)
            positiveButton(text = positive) {
                openPlayStore(context)
                prefs.edit().putBoolean(ratedKey, true).apply()
            }
            negativeButton(text = negative)
            if (neutral != null) {
                neutralButton(text = neutral) {
                    prefs.edit().putBoolean(neverKey, true).apply()
                }
            }
            show()
        }
    }

    /**
     * Title, message, positive and negative default to resource strings; neutral has no default,
     * so leaving it out hides the never option.
     */
    fun showRateDialog(
        context: Context,
        title: String? = null,
        message: String? = null,
        positive: String? = null,
        negative: String? = null,
        neutral: String? = null
    ) {
        val t = title ?: context.getString(R.string.label_rate_us_title)
        val m = message ?: context.getString(R.string.mess_rate_dialog)
        val p = positive ?: context.getString(R.string.yes)
        val n = negative ?: context.getString(R.string.no)
        return showDialog(context, t, m, p, n, neutral)
    }
}
