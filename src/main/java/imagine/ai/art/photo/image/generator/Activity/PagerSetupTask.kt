/*
 * Sets up a MainActivity's three-page pager and then keeps its tabs in step, choosing the work by
 * mode. Any mode other than 0 builds TabsFragment, TemplateFragment and FilesFragment in an order
 * set by the "t2i_shown_at_first_pos" preference, installs them through a
 * FragmentListPagerAdapter, shows the ad views, and then posts a mode-0 task 100 ms later. Mode 0
 * reads the pager's current page and passes the matching tab views to showSessionDialog. Both
 * modes read that preference with the same default of true, so the page order and the tab mapping
 * agree. The activity's viewPager must be set before either mode runs.
 */
package imagine.ai.art.photo.image.generator.Activity

import core.CoreController
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import imagine.ai.art.photo.image.generator.utils.IAPHelper
import imagine.ai.art.photo.image.generator.utils.PrefManager
import imagine.ai.art.photo.image.generator.Fragment.TabsFragment
import imagine.ai.art.photo.image.generator.Fragment.TemplateFragment
import imagine.ai.art.photo.image.generator.Fragment.FilesFragment

class PagerSetupTask(
    val activity: MainActivity,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val activity = activity
                // With the preference false the pages run Tabs, Template, Files, so page index 0,
                // 1 and 2 map straight to the first, second and third tab views.
                if (!PrefManager.getBoolean(
                        activity,
                        "t2i_shown_at_first_pos",
                        true
                    )
                ) {
                    if (activity.viewPager!!.currentItem == 0) {
                        activity.showSessionDialog(activity.tabIconFirst, null)
                    } else if (activity.viewPager!!.currentItem == 1) {
                        // Only the second tab passes a non-null extra view.
                        activity.showSessionDialog(activity.tabIconSecond, activity.tabExtraSecond)
                    } else {
                        activity.showSessionDialog(activity.tabIconThird, null)
                    }
                } else {
                    // With the preference true, pages 0 and 1 swap, so the mapping swaps too:
                    // currentItem 0 (TemplateFragment) passes tabIconSecond with tabExtraSecond,
                    // and currentItem 1 (TabsFragment) passes tabIconFirst.
                    if (activity.viewPager!!.currentItem == 1) {
                        activity.showSessionDialog(activity.tabIconFirst, null)
                    } else if (activity.viewPager!!.currentItem == 0) {
                        activity.showSessionDialog(activity.tabIconSecond, activity.tabExtraSecond)
                    } else {
                        activity.showSessionDialog(activity.tabIconThird, null)
                    }
                }
            }

            else -> {
                // The old pageChangeListener is cleared before the fragments are rebuilt and is
                // set again only once the new adapter exists.
                val activity = activity
                // create a list of fragments and pass it to viewpager
                activity.pageChangeListener = null
                val fragmentList: MutableList<Fragment> = ArrayList()
                if (!PrefManager.getBoolean(activity, "t2i_shown_at_first_pos", true)) {
                    val tabsFragment = TabsFragment()
                    tabsFragment.activity = activity
                    fragmentList.add(tabsFragment)
                    val templateFragment = TemplateFragment()
                    // The static TemplateFragment.instance is replaced on every rebuild, while
                    // FilesFragment.instance below is created only when null and then reused.
                    TemplateFragment.instance = templateFragment
                    templateFragment.activity = activity
                    fragmentList.add(templateFragment)
                    if (FilesFragment.instance == null) {
                        FilesFragment.instance = FilesFragment()
                    }
                    fragmentList.add(FilesFragment.instance!!)
                } else {
                    val templateFragment = TemplateFragment()
                    TemplateFragment.instance = templateFragment
                    templateFragment.activity = activity
                    fragmentList.add(templateFragment)
                    val tabsFragment = TabsFragment()
                    tabsFragment.activity = activity
                    fragmentList.add(tabsFragment)
                    if (FilesFragment.instance == null) {
                        FilesFragment.instance = FilesFragment()
                    }
                    fragmentList.add(FilesFragment.instance!!)
                }

                // Set the adapter onto the view pager
                activity.viewPager!!.setCanScroll(false)
                // This is added after scrolling is disabled, and this branch adds a new
                // AppIntroPageListener each time it runs.
                activity.viewPager!!.addOnPageChangeListener(
                    AppIntroPageListener(
                        activity,
                        1
                    )
                )
                val adapter = FragmentListPagerAdapter(activity.supportFragmentManager, fragmentList)
                activity.pageChangeListener = adapter
                activity.viewPager!!.adapter = adapter
                // With only three pages, a limit of 3 keeps every page alive from any position.
                activity.viewPager!!.offscreenPageLimit = 3
                // The no-argument Handler posts to the calling thread's Looper, and mode 0 then
                // reads currentItem from the newly attached adapter.
                Handler().postDelayed(PagerSetupTask(activity, 0), 100)
                // exitAdView is shown for every user, unlike the banner below.
                activity.exitAdView!!.visibility = View.VISIBLE
                // The banner and the native and rewarded preloads run only for non-pro users.
                if (!IAPHelper.getIsPro(activity)) {
                    activity.bannerAdView!!.visibility = View.VISIBLE
                    activity.bannerAdView!!.p(
                        "mainscr_bottom",
                        "mainscr_bottom",
                        MainAdLoadFailListener(activity, 0)
                    )
                    val companion = CoreController
                    companion.getRemoteConfig()
                        .preloadNativeAd(activity, "renderingscr_bottom", "renderingscr_bottom")
                    companion.getRemoteConfig()
                        .loadRewardedAds(activity, "mainscr_aiarttab_click_create_rw")
                }
            }
        }
    }
}
