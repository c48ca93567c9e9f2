/*
 * Shows a four-page onboarding pager, each page with an image, a title and a text, and loads a
 * native ad as pages are selected. setupViews fills pages and introAdUnitIds in the same order,
 * attaches the adapter and registers a page callback that stores currentIndex and calls
 * loadAdForPage with the new position. The Next button moves the pager forward until the last
 * page, then openNextScreen picks one of three screens from stored flags and closes this one.
 * isAdLoading is shared across calls, so once it is true no further ad request is made from here.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.intro

import android.content.Intent
import android.view.LayoutInflater
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import base.ActivityBase
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.guide.GuideActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.permission.PermissionActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode.SetCodeActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppState
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.ConsentManager
import app.databinding.IntroBinding
import app.intro.guide.GuideAdapter
import app.intro.guide.GuidePage
import app.intro.guide.ZoomOutPageTransformer
import app.intro.guide.awaitAdLoad
import app.intro.guide.PageMarginTransformer
import app.permission2.NativeAdLoader
import preference.PreferenceUtils
import app.alarm.util.isNetworkConnected
import java.util.ArrayList
import kotlinx.coroutines.launch

class IntroActivity : ActivityBase<IntroBinding>() {
    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * Page order is the pager position, and also the index into introAdUnitIds.
     */
    private val pages = ArrayList<GuidePage>()
    private lateinit var adapter: GuideAdapter
    /**
     * Written only by onPageSelected; the Next handler compares it with the last index.
     */
    private var currentIndex: Int = DEFAULT_PAGE
    /**
     * Set true just before a request. Nothing in this class sets it back to false.
     */
    var isAdLoading = false
    private val introAdUnitIds = ArrayList<String>()

    override fun inflateBinding(layoutInflater: LayoutInflater): IntroBinding {
        return IntroBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // The home screen's native ad is requested while the first run goes on
        lifecycleScope.launch { awaitAdLoad(this@IntroActivity) }
        // Cleared first so the list holds exactly these four ids, positions 0 to 3 matching the
        // pages.
        introAdUnitIds.clear()
        introAdUnitIds.add(getString(R.string.native_intro1))
        introAdUnitIds.add(getString(R.string.native_intro2))
        introAdUnitIds.add(getString(R.string.native_intro3))
        introAdUnitIds.add(getString(R.string.native_intro4))

        // --- 1. Khởi tạo 4 trang ---
        pages.add(
            GuidePage(
                R.drawable.guide_1,
                getResources().getString(R.string.title_intro1),
                getResources().getString(R.string.content_intro1)
            )
        )
        // Pages two and four swap their image for a variant depending on isFullAds; the text stays
        // the same.
        pages.add(
            GuidePage(
                if (AdsManager.getInstance().isFullAds()) R.drawable.guide_2
                else R.drawable.guide_2_1,
                getResources().getString(R.string.title_intro2),
                getResources().getString(R.string.content_intro2)
            )
        )
        pages.add(
            GuidePage(
                R.drawable.guide_3,
                getResources().getString(R.string.title_intro3),
                getResources().getString(R.string.content_intro3)
            )
        )
        pages.add(
            GuidePage(
                if (AdsManager.getInstance().isFullAds()) R.drawable.guide_4
                else R.drawable.guide_4_1,
                getResources().getString(R.string.title_intro4),
                getResources().getString(R.string.content_intro4)
            )
        )

        // --- 2. Gán Adapter ---
        adapter = GuideAdapter(this, pages)
        binding.viewPager2.adapter = adapter

        // --- 3. Thiết lập ViewPager2 ---
        binding.viewPager2.apply {
            // With clipping off, pages moved or scaled by the transformers can draw outside the
            // pager's padding and their own bounds.
            clipToPadding = false
            clipChildren = false
            // With four pages, a limit of 4 keeps every page created while the user moves between
            // them.
            offscreenPageLimit = 4

            // When AdsManager.getInstance().isFullAds() holds, swiping is off and pages change only through the Next
            // button.
            if (AdsManager.getInstance().isFullAds()) isUserInputEnabled = false

            // The composite runs its transformers in the order added, margin first, then zoom-out,
            // on each page during scrolling.
            setPageTransformer(CompositePageTransformer().apply {
                addTransformer(PageMarginTransformer())
                addTransformer(ZoomOutPageTransformer())
            })
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    currentIndex = position
                    loadAdForPage(position)
                }
            })
        }

        // Xử lý nút Next
        binding.tvNext.setOnClickListener {
            // Index 3 is the last of the four pages added in setupViews. It must equal
            // pages.size - 1, or Next leaves early or never reaches openNextScreen.
            if (currentIndex == 3) {
                openNextScreen()
                return@setOnClickListener
            }
            // Setting currentItem scrolls to the next page, and the callback then updates
            // currentIndex; for example, on page 1 a tap selects page 2 and currentIndex becomes
            // 2.
            binding.viewPager2.currentItem++
        }
    }

    /**
     * Flags are checked in order, so when both are set APP_KEY_HOME wins and GuideActivity opens;
     * with neither set PermissionActivity opens.
     */
    fun openNextScreen() {
        when {
            PreferenceUtils.isFlagSet(AppState.preferences, "APP_KEY_HOME") -> {
                startActivity(
                    Intent(
                        this,
                        GuideActivity::class.java
                    )
                )
            }

            PreferenceUtils.isFlagSet(AppState.preferences, "APP_KEY_PERMISSION") -> {
                val intent = Intent(this, SetCodeActivity::class.java)
                intent.putExtra("indexScreen", 1)
                intent.putExtra("isFirst", true)
                intent.putExtra("isChange", false)
                startActivity(intent)

            }

            else -> {
                startActivity(Intent(this, PermissionActivity::class.java))
            }
        }
        // Runs after whichever screen was started, so this intro is not left on the back stack.
        finish()
    }

    fun loadAdForPage(position: Int) {
        if (isNetworkConnected(this) && ConsentManager.getInstance(this).canShowAds()) {
            if (isAdLoading) return
            isAdLoading = true

            // introAdUnitIds is filled in the same order as pages, so position picks that page's
            // ad unit. Both lists need the same length or this lookup throws.
            val adUnitId = introAdUnitIds[position]

            // The ad unit comes from the page's slot in introAdUnitIds; the loader object receives
            // the result.
            AdsManager.getInstance().loadNativeAd(
                this,
                NativeAdLoader(this, 5),
                adUnitId
            )

        } else {
            // With no connection, or when ConsentManager.getInstance(this).canShowAds() is false,
            // the ad slot is emptied.
            binding.frAds.removeAllViews()
        }
    }

}
