/*
 * Shows a view collection as full-screen, portrait pages that the user swipes through. onCreate
 * makes sure the dependency component exists, gets the notifier and interaction handler from it,
 * and reads the content from the intent. It finishes if either dependency is missing, then builds
 * one fragment per view and attaches them to the pager. onPageSelected records the current page,
 * which the arrow buttons use to step one page at a time. onPageScrolled shows or hides the
 * arrows, and onStart and onStop bind and unbind the custom-tabs launcher.
 */
package com.zennenix.sdk.core.ui.activities

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.zennenix.sdk.core.Zennenix
import com.zennenix.sdk.core.R
import com.zennenix.sdk.core.clients.responses.content.ContentCommandTiming
import com.zennenix.sdk.core.clients.responses.content.ViewCollectionContent
import com.zennenix.sdk.core.support.DaggerApplicationComponent
import com.zennenix.sdk.core.support.DaggerZennenixComponent
import com.zennenix.sdk.core.support.ContentInteractionHandler
import com.zennenix.sdk.core.support.CustomTabsLauncher
import com.zennenix.sdk.core.support.ViewCollectionFragment
import com.zennenix.sdk.core.support.ViewCollectionInjector
import com.zennenix.sdk.core.support.ViewCollectionNotifier
import com.zennenix.sdk.core.support.ViewCollectionPagerAdapter
import com.zennenix.sdk.core.support.ViewCollectionPrefetcher

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ViewCollectionActivity : FragmentActivity(), ViewPager.OnPageChangeListener {

    private val TAG by lazy { ViewCollectionActivity::class.java.simpleName }

    /**
     * Set through ViewCollectionInjector in onCreate; if that never runs, the isInitialized check
     * makes onCreate finish the activity.
     */
    lateinit var viewCollectionContentService: ViewCollectionNotifier
    /**
     * Taken straight from the application component's handler provider in onCreate.
     */
    lateinit var contentInteractionHandler: ContentInteractionHandler
    /**
     * Written only by onPageSelected and read by the arrow click listeners.
     */
    private var currentPage: Int = 0
    /**
     * Count of views in the content; onPageScrolled shows arrows only when it is above 1.
     */
    private var pageCount: Int = 0
    private lateinit var arrowAnimation: Animation

    private lateinit var viewPager: ViewPager
    private lateinit var pagerAdapter: ViewCollectionPagerAdapter

    private lateinit var campaignId: String
    private lateinit var parentContentId: String

    /**
     * Bound in onStart and unbound in onStop, so it is held only while the activity is visible.
     */
    private val campaignTracker = CustomTabsLauncher()

    /**
     * Makes the arrow visible before starting the animation. The same arrowAnimation instance is
     * passed to both arrows.
     */
    fun showLeftArrow(animation: Animation) {
        findViewById<ImageView>(R.id.pager_left_arrow).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.pager_left_arrow).startAnimation(animation)
    }

    fun showRightArrow(animation: Animation) {
        findViewById<ImageView>(R.id.pager_right_arrow).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.pager_right_arrow).startAnimation(animation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The pages are built again below from the intent: the fragment manager restores none,
        // since a ViewCollectionFragment can't be created without its view and services.
        super.onCreate(null)

        if (intent == null) finish()

        // The second check below is kept because rebuilding may still leave no component, and then
        // nothing is injected.
        if (Zennenix.hasComponent.not()) {
            Zennenix.rebuildDependencyManager(application)
        }

        if (Zennenix.hasComponent) {
            // These casts throw ClassCastException if the component is not of these
            // Dagger-generated classes.
            val component = Zennenix.component as DaggerZennenixComponent
            val applicationComponent = component.applicationComponent as DaggerApplicationComponent
            val notifier = applicationComponent.notifierProvider.get()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
            ViewCollectionInjector.inject(this, notifier)
            val handler = applicationComponent.handlerProvider.get()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
            contentInteractionHandler = handler
        }

        // A read that throws and an extra of another type both give null, and onCreate then
        // returns before any layout is set.
        val content = try {
            intent.extras?.get("ViewCollectionContent") as? ViewCollectionContent
        } catch (exception: Exception) {
            null
        } ?: return

        if (this::viewCollectionContentService.isInitialized.not()
            || this::contentInteractionHandler.isInitialized.not()
        ) {
            Log.w(TAG, "One of dependencies is missing")
            finish()
            return
        }

        // The !! throws if the CampaignId extra is absent. With no ContentId extra, the content's
        // own id is used as the parent id.
        this.campaignId = intent.extras?.getString("CampaignId")!!
        this.parentContentId = intent.extras?.getString("ContentId") ?: content.id
        pageCount = content.views.size

        // Prefetching runs on GlobalScope, so it is not tied to this activity's lifecycle.
        GlobalScope.launch {
            ViewCollectionPrefetcher.forActivity(this@ViewCollectionActivity).start()
        }

        // Window features must be requested before setContentView, so this runs ahead of the
        // layout.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        this.setContentView(R.layout.view_collection)


        try {
            // The display listener runs before the pages are built. Any exception it throws is
            // swallowed, so the collection still shows.
            Zennenix.onCampaignDisplayed?.handle(campaignId, content.id, parentContentId)
        } catch (e: Exception) {
            // Errors from the listener are ignored
        }

        arrowAnimation = AnimationUtils.loadAnimation(this, R.anim.arrow_fade)
        viewPager = findViewById(R.id.pager)

        viewPager.addOnPageChangeListener(this)

        // Fragments are handed to supportFragmentManager through this adapter, in the order the
        // views come.
        pagerAdapter = ViewCollectionPagerAdapter(supportFragmentManager)

        for (view in content.views) {
            val fragment =
                ViewCollectionFragment(
                    view,
                    contentInteractionHandler,
                    viewCollectionContentService
                )

            pagerAdapter.addFragment(fragment)

            // ON_CREATE interactions run for every view while the pages are built, not when each
            // page is first shown.
            contentInteractionHandler.handleInteraction(
                handling = view.handling,
                timing = ContentCommandTiming.ON_CREATE,
                activity = this
            )
        }

        viewPager.adapter = pagerAdapter

        // Steps back one page. On the first page it does nothing.
        findViewById<ImageView>(R.id.pager_left_arrow).setOnClickListener {
            if (currentPage > 0) {
                viewPager.currentItem = currentPage - 1
            }
        }
        findViewById<ImageView>(R.id.pager_right_arrow).setOnClickListener {
            if (currentPage < pageCount) {
                viewPager.currentItem = currentPage + 1
            }
        }

        // Replaces the default window transition with the enter and exit animations.
        overridePendingTransition(R.anim.view_enter, R.anim.view_exit)
    }

    /**
     * Runs repeatedly while a swipe is in progress. With pageCount 3, position 0 shows only the
     * right arrow, position 2 only the left, and position 1 both. A single-page collection never
     * shows arrows here.
     */
    override fun onPageScrolled(
        position: Int, positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        if (pageCount > 1) {
            // Both arrows are raised above the pager so the page content does not cover them.
            findViewById<ImageView>(R.id.pager_right_arrow).bringToFront()
            findViewById<ImageView>(R.id.pager_left_arrow).bringToFront()

            if (position == 0) {
                findViewById<ImageView>(R.id.pager_left_arrow).clearAnimation()
                findViewById<ImageView>(R.id.pager_left_arrow).visibility = View.INVISIBLE
                showRightArrow(arrowAnimation)
            } else if (position == pageCount - 1) {
                findViewById<ImageView>(R.id.pager_right_arrow).clearAnimation()
                findViewById<ImageView>(R.id.pager_right_arrow).visibility = View.INVISIBLE
                showLeftArrow(arrowAnimation)
            } else {
                showRightArrow(arrowAnimation)
                showLeftArrow(arrowAnimation)
            }
        }
    }

    /**
     * Only the index is stored; the arrows are updated from onPageScrolled.
     */
    override fun onPageSelected(position: Int) {
        currentPage = position
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onResume() {
        super.onResume()
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY needs API 19, so older versions keep only the fullscreen
        // window flag set in onCreate.
        if (Build.VERSION.SDK_INT >= 19) {
            // Set on every resume so the status and navigation bars are hidden again whenever the
            // activity comes back to the foreground.
            this.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    override fun onStart() {
        super.onStart()

        campaignTracker.bind(this)
    }

    override fun onStop() {
        super.onStop()

        // Paired with the bind in onStart, so each start is matched by one unbind.
        campaignTracker.unbind(this)
    }
}
