/*
 * Shows one view of a content collection as a layer of image and web components, placed on a
 * ConstraintLayout by fractional size and position. onCreateView inflates the layout.
 * onActivityCreated then reads the campaign from the host activity's intent and adds one view for
 * each component. Each component starts invisible and is shown by a delayed coroutine job.
 * pendingCount tracks the components still loading; when it reaches zero, the view display is
 * reported once and the progress bar is hidden. Touch, create and display commands go to the
 * interaction handler, and interactions are reported through the notifier.
 */
package com.zennenix.sdk.core.support

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zennenix.sdk.core.R
import com.zennenix.sdk.core.clients.responses.content.ContentCommandTiming
import com.zennenix.sdk.core.clients.responses.content.ContentView
import com.zennenix.sdk.core.clients.responses.content.ContentViewRemoteComponent
import com.zennenix.sdk.core.clients.responses.content.ContentViewRemoteComponentType
import com.zennenix.sdk.core.clients.responses.content.ViewCollectionContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

class ViewCollectionFragment(
    private val currentView: ContentView,
    private val contentInteractionHandler: ContentInteractionHandler,
    private val viewCollectionContentService: ViewCollectionNotifier
) : Fragment() {

    /**
     * Set to the number of components before any component is added. Each image or web load that
     * finishes lowers it by one.
     */
    private var pendingCount: Int = 0
    /**
     * Guards the view-display report and the ON_DISPLAY handling so that they run at most once for
     * each fragment.
     */
    private var displayReported: Boolean = false
    /**
     * Holds the delayed reveal jobs so that onDestroyView can cancel the ones still waiting.
     */
    private val displayJobs = mutableListOf<Job>()
    lateinit var campaignId: String
    lateinit var viewId : String

    private val TAG: String by lazy { ViewCollectionFragment::class.java.simpleName }

    private fun addImageComponent(component: ContentViewRemoteComponent) {

        val componentView = ImageView(activity)
        // The view id comes from the hash of the component id, so ConstraintSet can address this
        // view in addComponentView.
        componentView.id = component.id.hashCode()
        componentView.scaleType = ImageView.ScaleType.FIT_CENTER

        componentView.visibility = View.INVISIBLE
        Glide.with(activity!!)
            .load(component.source)
            .listener(object: RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failed load still counts as finished, so one broken image does not keep
                    // the progress bar on screen.
                    onComponentLoaded(this@ViewCollectionFragment)
                    // Returning false lets Glide go on to set the resource or the error on the
                    // target as usual.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    onComponentLoaded(this@ViewCollectionFragment)
                    return false
                }
            })
            .thumbnail(0.1f)
            .into(componentView)

        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        componentView.layoutParams = layoutParams
        addComponentView(componentView, component)
    }

    private fun addWebComponent(component: ContentViewRemoteComponent) {

        class OpenExternalWebViewClient() : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Each page-finish callback counts one load for this component.
                onComponentLoaded(this@ViewCollectionFragment)
            }

            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                // Only requests started by a user gesture count as a tap on a link; hasGesture
                // needs API 21. Such a request is reported, opened in an external app through
                // ACTION_VIEW, and the host activity is then finished.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                    request.hasGesture()) {
                    viewCollectionContentService.notifyServerOnDisplayWebPage(campaignId, viewId, component.id, request.url.toString())
                    val intent = Intent(Intent.ACTION_VIEW, request.url)
                    context?.startActivity(intent)
                    (context as Activity).finish()
                }
                // The request is still passed on to the default handling, so the WebView does not
                // block it.
                return super.shouldInterceptRequest(view, request)
            }
        }
        val componentView = WebView(activity)
        componentView.id = component.id.hashCode()
        componentView.visibility = View.INVISIBLE

        componentView.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        componentView.webViewClient = OpenExternalWebViewClient()
        componentView.settings.javaScriptEnabled = true
        componentView.loadUrl(component.source)

        addComponentView(componentView, component)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without a ViewCollectionContent extra, nothing is added and the progress bar stays as
        // inflated.
        val contentReference = activity?.intent?.extras?.get("ViewCollectionContent") as? ViewCollectionContent

        contentReference ?: return

        try {
            // A missing CampaignId throws here. The empty catch below swallows the exception,
            // which leaves the view without components.
            campaignId = activity?.intent?.extras?.getString("CampaignId")!!
            val contentId = activity?.intent?.extras?.getString("ContentId") ?: contentReference.id

            val progressBar = view?.findViewById<ContentLoadingProgressBar>(R.id.progressBar)
            progressBar?.let {
                it.visibility = View.VISIBLE
                it.bringToFront()
            }

            // Counted before any view is added, because Glide can call back at once on a memory
            // cache hit.
            pendingCount = currentView.components.count()
            viewId = currentView.id
            for (component in currentView.components) {
                when(component.type) {
                    ContentViewRemoteComponentType.IMAGE -> addImageComponent(component)
                    ContentViewRemoteComponentType.WEB -> addWebComponent(component)
                    else -> { }
                }
            }
        } catch (e: Exception) { }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.view_fragment, container, false)
    }

    override fun onDestroyView() {
        // Cancelling the waiting reveal jobs stops them from changing views of a destroyed layout.
        displayJobs.forEach { it.cancel() }
        displayJobs.clear()
        super.onDestroyView()
    }

    private fun addComponentView(componentView: View, component: ContentViewRemoteComponent) {

        val componentId : Int = componentView.id

        // The view must be in the layout before clone, so that the cloned set includes its id.
        requireView().findViewById<ConstraintLayout>(R.id.contentView).addView(componentView)

        val constraintSet = ConstraintSet()

        constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.contentView))
        // MATCH_CONSTRAINT lets the percent sizes below apply. Width and height are fractions of
        // the content layout, such as 0.4 for 40 percent.
        constraintSet.constrainWidth(componentId, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
        constraintSet.constrainHeight(componentId, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
        constraintSet.constrainPercentWidth(componentId, component.size.width.toFloat())
        constraintSet.constrainPercentHeight(componentId, component.size.height.toFloat())

        // Pushes the bias away from the centre by half the component's size, clamped to [0, 1]
        var hbias = component.position.left

        val widthHalf : Double = String.format(Locale.ENGLISH, "%.3f", component.size.width / 2).toDouble()
        // Example: left 0.3 with width 0.2 gives a bias of 0.2, and left 0.7 gives 0.8. A left of
        // exactly 0.5 stays centred.
        if (hbias < 0.5) {
            hbias -= widthHalf
        } else if (hbias > 0.5) {
            hbias += widthHalf
        }

        // Example: left 0.05 with width 0.2 gives -0.05, which is clamped to 0.
        if (hbias < 0.0f) {
            hbias = 0.0
        } else if (hbias > 1.0) {
            hbias = 1.0
        }
        constraintSet.setHorizontalBias(componentId, hbias.toFloat())

        var vbias = component.position.top

        // The vertical bias follows the same steps with top and height: top 0.8 with height 0.3
        // becomes 0.95.
        val heightHalf : Double = String.format(Locale.ENGLISH, "%.3f", component.size.height / 2).toDouble()

        if (vbias < 0.5) {
            vbias -= heightHalf
        } else if (vbias > 0.5) {
            vbias += heightHalf
        }

        if (vbias < 0.0) {
            vbias = 0.0
        } else if (vbias > 1.0) {
            vbias = 1.0
        }
        constraintSet.setVerticalBias(componentId, vbias.toFloat())

        val contentView = requireView().findViewById<ConstraintLayout>(R.id.contentView)
        // Pinning all four sides to the parent is what lets the biases and the percent sizes take
        // effect.
        constraintSet.connect(componentId, ConstraintSet.START, contentView.id, ConstraintSet.START, 0)
        constraintSet.connect(componentId, ConstraintSet.END, contentView.id, ConstraintSet.END, 0)
        constraintSet.connect(componentId, ConstraintSet.TOP, contentView.id, ConstraintSet.TOP, 0)
        constraintSet.connect(componentId, ConstraintSet.BOTTOM, contentView.id, ConstraintSet.BOTTOM, 0)
        constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.contentView))

        // A tap runs only the component's ON_TOUCH commands, in sequence order, and reports each
        // one. Commands with other timings are ignored here.
        componentView.setOnClickListener {
            component.handling?.commandSequence?.forEach {
                if (it.timing == ContentCommandTiming.ON_TOUCH) {
                    activity?.let { it1 -> contentInteractionHandler.handleCommand(it, it1) }
                    viewCollectionContentService.notifyServerOnComponentInteraction(campaignId, viewId, component.id, it)
                }
            }
        }

        // ON_CREATE and ON_DISPLAY are both handled as soon as the view is added, before the
        // delayed reveal below makes it visible.
        activity?.let { contentInteractionHandler.handleInteraction(component.handling, ContentCommandTiming.ON_CREATE, it) }

        displayJobs += GlobalScope.launch(Dispatchers.Main) {
            // delayInSeconds is converted to milliseconds: 1.5 becomes 1500. The job runs on the
            // main thread, which the visibility change requires.
            delay((component.delayInSeconds * 1000).toLong())
            componentView.visibility = View.VISIBLE
        }

        activity?.let { contentInteractionHandler.handleInteraction(component.handling, ContentCommandTiming.ON_DISPLAY, it) }
    }

    /**
     * Takes the fragment as a parameter and is called from the Glide listener and from the
     * WebViewClient, both of which belong to this fragment.
     */
    private fun onComponentLoaded(fragment: ViewCollectionFragment) {
        fragment.pendingCount -= 1
        // Only the last outstanding component triggers the report and hides the progress bar.
        if (fragment.pendingCount == 0) {
            if (!fragment.displayReported) {
                fragment.displayReported = true
                fragment.viewCollectionContentService.notifyServerOnViewDisplay(fragment.campaignId, fragment.viewId);
                // The view's own ON_DISPLAY handling runs here, after all components have loaded.
                // It is separate from the ON_DISPLAY handling of each component.
                fragment.activity?.let { fragment.contentInteractionHandler.handleInteraction(fragment.currentView.handling, ContentCommandTiming.ON_DISPLAY, it) }
            }
            fragment.view?.findViewById<ContentLoadingProgressBar>(R.id.progressBar)?.let {
                if (it.visibility == View.VISIBLE) {
                    it.visibility = View.GONE
                }
            }
        }
    }
}
