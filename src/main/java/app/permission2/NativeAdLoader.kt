/*
 * Receives the outcome of a native ad request and routes it either to the screen given by kind or
 * into the shared ad slots of AppConfig. On success, the ad is inflated into a layout, placed in
 * the screen's container after the old content is removed, and filled in. On failure, the
 * container is emptied, and for some kinds a cached ad in AppConfig is cleared. loadAd restarts
 * loading for the main screen and for the stored home ad. The kind-10 path hands a new
 * NativeAdLoader of the same kind to the ad manager, so that loader's ad ends up in
 * AppConfig.nativeHomeAd.
 */
package app.permission2

import com.nlbn.ads.util.NativeAdCallback
import adview.populateBigNativeBanner
import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.detailSound.DetailSoundActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.favouriteSound.FavouriteSoundActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.guide.GuideActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.intro.IntroActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.question.QuestionActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.setting.SettingActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.sound.SoundActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.use.HowToUseActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.launch
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig

/**
 * kind tells which screen target is. target must be of that type, or the cast throws
 * ClassCastException. Kinds 0 to 9 show the ad. Any other kind stores it in
 * AppConfig.nativeHomeAd.
 */
class NativeAdLoader(
    private val target: Any,
    private val kind: Int
) : NativeAdCallback() {

    /**
     * Kinds 1 to 9 unwrap nativeAd with !!, so they need a non-null ad. Kind 0 passes it on
     * unchecked, and every other kind, 10 included, stores whatever arrives, null too. For each
     * kind that inflates a layout, the layout's root must be a NativeAdView or the cast throws.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
        when (kind) {
            0 -> {
                val dialog = (target as PermissionDialog)
                // Inflated with no parent, so the view joins the hierarchy only when it is added
                // to adContainer two steps below.
                val nativeAdView: NativeAdView = LayoutInflater.from(dialog.context).inflate(R.layout.layout_native_new, null) as NativeAdView
                val adFrameLayout = dialog.binding.adContainer
                // Emptying the container first means a second load replaces the earlier ad instead
                // of stacking a second view beside it.
                adFrameLayout.removeAllViews()
                adFrameLayout.addView(nativeAdView)
                // The view is filled only after it is attached to the container.
                com.nlbn.ads.util.AdsManager.getInstance().populateNativeAdView(nativeAd, nativeAdView)
                // The dialog becomes cancelable only after an ad is shown here or the container is
                // cleared in onAdFailedToLoad.
                dialog.setCancelable(true)
            }

            1 -> {
                val activity = target as MainActivity
                val nativeBanner = LayoutInflater.from(activity).inflate(R.layout.layout_native_new, null) as NativeAdView
                activity.getBinding().frameLayout.removeAllViews()
                // Same shape as kind 0, but after the container is emptied, both attaching and
                // filling are left to populateBigNativeBanner. Kinds 2, 3, 7 and 8 repeat this
                // unchanged for their own activities.
                populateBigNativeBanner(activity.getBinding().frameLayout, nativeBanner, nativeAd!!, nativeBanner)
            }

            2 -> {
                val activity = target as DetailSoundActivity
                val nativeBanner = LayoutInflater.from(activity).inflate(R.layout.layout_native_new, null) as NativeAdView
                activity.getBinding().frameLayout.removeAllViews()
                populateBigNativeBanner(activity.getBinding().frameLayout, nativeBanner, nativeAd!!, nativeBanner)
            }

            3 -> {
                val activity = target as FavouriteSoundActivity
                val nativeBanner = LayoutInflater.from(activity).inflate(R.layout.layout_native_new, null) as NativeAdView
                activity.getBinding().frameLayout.removeAllViews()
                populateBigNativeBanner(activity.getBinding().frameLayout, nativeBanner, nativeAd!!, nativeBanner)
            }

            4 -> {
                val activity = target as GuideActivity
                // The guide screen uses its own layout, and its ad goes into frameLayout2 rather
                // than frameLayout.
                val nativeBanner = LayoutInflater.from(activity).inflate(R.layout.layout_native_new_guide, null) as NativeAdView
                // Clearing goes through the static GuideActivity.getBinding(activity), while
                // filling goes through activity.getBinding(). Kind 6
                // (QuestionActivity.getQuestionBinding) and kind 9 mix two accessors in the same
                // way.
                GuideActivity.getBinding(activity).frameLayout2.removeAllViews()
                populateBigNativeBanner(activity.getBinding().frameLayout2, nativeBanner, nativeAd!!, nativeBanner)
            }

            5 -> {
                val activity = target as IntroActivity
                // This flag is reset here and in onAdFailedToLoad, so it is false after either
                // outcome.
                activity.isAdLoading = false
                // The layout depends on isFullAds: true gives layout_native_language_new and false
                // gives layout_native_bot. Both roots must be NativeAdView.
                val nativeBanner = if (com.nlbn.ads.util.AdsManager.getInstance().isFullAds()) {
                    LayoutInflater.from(activity).inflate(R.layout.layout_native_language_new, null) as NativeAdView
                } else {
                    LayoutInflater.from(activity).inflate(R.layout.layout_native_bot, null) as NativeAdView
                }
                activity.getBinding().frameLayout.removeAllViews()
                populateBigNativeBanner(activity.getBinding().frameLayout, nativeBanner, nativeAd!!, nativeBanner)
            }

            6 -> {
                val activity = target as QuestionActivity
                val nativeBanner = LayoutInflater.from(activity).inflate(R.layout.layout_native_new, null) as NativeAdView
                QuestionActivity.getQuestionBinding(activity).frameLayout.removeAllViews()
                populateBigNativeBanner(activity.getBinding().frameLayout, nativeBanner, nativeAd!!, nativeBanner)
            }

            7 -> {
                val activity = target as SettingActivity
                val nativeBanner = LayoutInflater.from(activity).inflate(R.layout.layout_native_new, null) as NativeAdView
                activity.getBinding().frameLayout.removeAllViews()
                populateBigNativeBanner(activity.getBinding().frameLayout, nativeBanner, nativeAd!!, nativeBanner)
            }

            8 -> {
                val activity = target as SoundActivity
                val nativeBanner = LayoutInflater.from(activity).inflate(R.layout.layout_native_new, null) as NativeAdView
                activity.getBinding().frameLayout.removeAllViews()
                populateBigNativeBanner(activity.getBinding().frameLayout, nativeBanner, nativeAd!!, nativeBanner)
            }

            9 -> {
                val activity = target as HowToUseActivity
                val nativeBanner = LayoutInflater.from(activity).inflate(R.layout.layout_native_new, null) as NativeAdView
                HowToUseActivity.getBinding(activity).frameLayout.removeAllViews()
                populateBigNativeBanner(activity.getBinding().frameLayout, nativeBanner, nativeAd!!, nativeBanner)
            }

            else -> AppConfig.nativeHomeAd = nativeAd
        }
    }

    /**
     * Only kinds 1 and 10 have a branch; every other kind does nothing here.
     */
    override fun loadAd() {
        when (kind) {
            1 -> {
                val activity = target as MainActivity
                // reloadNativeAd runs in the activity's lifecycleScope, so the launched work is
                // cancelled when the activity is destroyed.
                activity.lifecycleScope.launch {
                    activity.reloadNativeAd()
                }
            }

            10 -> {
                // nativeHomeAd is cleared just before the check, so whether a new request is made
                // depends only on isLoadNativeHome.
                AppConfig.nativeHomeAd = null
                // Kind 10 needs only a Context, and the same object becomes the target of the next
                // loader.
                val context = target as Context
                if (AppConfig.isLoadNativeHome && AppConfig.nativeHomeAd == null) {
                    // The new loader uses kind 10, so onNativeAdLoaded stores the loaded ad in
                    // nativeHomeAd instead of showing it.
                    com.nlbn.ads.util.AdsManager.getInstance().loadNativeAd(context, NativeAdLoader(context, 10), context.getString(R.string.native_home))
                }
            }
        }
    }

    /**
     * Kind 1 also clears nativeHomeAd. Kinds 2, 3, 7, 8 and 9 clear nativeAllAd. Kinds 0, 4, 5
     * and 6 touch neither. Kind 10 has no branch and does nothing.
     */
    override fun onAdFailedToLoad() {
        when (kind) {
            0 -> {
                val dialog = target as PermissionDialog
                dialog.binding.adContainer.removeAllViews()
                dialog.setCancelable(true)
            }

            1 -> {
                val activity = target as MainActivity
                // Emptying the frame removes any ad shown earlier, so after a failed reload the
                // screen shows no ad rather than the previous one.
                activity.getBinding().frameLayout.removeAllViews()
                AppConfig.nativeHomeAd = null
            }

            2 -> {
                val activity = target as DetailSoundActivity
                activity.getBinding().frameLayout.removeAllViews()
                // nativeAllAd is a shared field, so clearing it here affects every reader of it,
                // not only this screen.
                AppConfig.nativeAllAd = null
            }

            3 -> {
                val activity = target as FavouriteSoundActivity
                activity.getBinding().frameLayout.removeAllViews()
                AppConfig.nativeAllAd = null
            }

            4 -> {
                val activity = target as GuideActivity
                // As on success, the guide screen's ad lives in frameLayout2, reached through the
                // static accessor.
                GuideActivity.getBinding(activity).frameLayout2.removeAllViews()
            }

            5 -> {
                val activity = target as IntroActivity
                activity.isAdLoading = false
                activity.getBinding().frameLayout.removeAllViews()
            }

            6 -> {
                val activity = target as QuestionActivity
                QuestionActivity.getQuestionBinding(activity).frameLayout.removeAllViews()
            }

            7 -> {
                val activity = target as SettingActivity
                activity.getBinding().frameLayout.removeAllViews()
                AppConfig.nativeAllAd = null
            }

            8 -> {
                val activity = target as SoundActivity
                activity.getBinding().frameLayout.removeAllViews()
                AppConfig.nativeAllAd = null
            }

            9 -> {
                val activity = target as HowToUseActivity
                HowToUseActivity.getBinding(activity).frameLayout.removeAllViews()
                AppConfig.nativeAllAd = null
            }
        }
    }
}
