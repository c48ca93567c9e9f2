/*
 * Runs one of many deferred actions, chosen by the integer kind, from a single Runnable whose two
 * untyped operands are cast to whatever that kind needs. Kinds 0 and 6 run a task queued by
 * SerialExecutor and then call its runNext, which is how that executor moves through its queue one
 * task at a time. Other kinds forward the operands to font, strict-mode, profile-installer, Room
 * invalidation, ad SDK and Graph token or install code, or copy remote-config flags into AppConfig
 * and schedule the splash interstitial. Any kind without its own branch falls through to
 * addEventToStore, which buffers an app event and then flushes or schedules a flush. A kind whose
 * operand types do not match is not caught when the object is built; it fails with
 * ClassCastException only when run is called.
 */
package app.dispatch

import android.adservices.topics.GetTopicsRequest
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Pair
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

import androidx.core.content.res.ResourcesCompat
import androidx.profileinstaller.ContextTask
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.profileinstaller.ProfileInstallerInitializer.Handler28Impl
import androidx.room.InvalidationTracker
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.ObserverWrapper

import ads.PreloadCallback

import app.fragment.FragmentViolation

import callbacks.AdFlowCallback

import com.applovin.impl.n9_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.mediation.adapters.NimbusMediationAdapter
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.facebook.LoggingBehavior
import com.facebook.TokenRefreshBatchCallback
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.FlushReason
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.facebook.appevents.internal.AppEventsLoggerUtility.GraphAPIActivityType
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.Logger
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.splash.SplashActivity
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.ConsentManager

import com.google.firebase.remoteconfig.RemoteConfig

import helpers.AdHelper

import tasks.AdLoadTask

import java.util.Date
import java.util.Random
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Intrinsics

import org.json.JSONException
import org.json.JSONObject

/**
 * A runnable that carries two operands and performs the operation selected by [kind].
 *
 * @param kind    operation code
 * @param target  first operand
 * @param payload second operand
 */
class TaskRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {

    /** Wraps [command] so that the executor moves on to its next task once it finishes. */
    constructor(executor: SerialExecutor, command: Runnable) : this(6, executor, command)

    /**
     * The casts happen inside each branch, so a mismatched operand shows up only here, on
     * whichever thread runs this runnable. Any exception a branch throws propagates to that
     * thread.
     */
    override fun run() {
        when (kind) {
            // SerialExecutor.execute builds this wrapper in its mode 0. The runNext call in the
            // finally block is what moves the executor's active slot on, so the next queued task
            // starts even when this task throws. Example: tasks A, B and C are submitted together.
            // A starts at once, and B begins only when A's finally block calls runNext, which
            // polls B and hands it to the delegate.
            0 -> {
                val executor = target as SerialExecutor
                val task = payload as Runnable
                try {
                    task.run()
                } finally {
                    executor.runNext()
                }
            }

            // The payload may be null and is passed as the retrieved typeface. There is no thread
            // switch here, so the callback runs on whatever thread runs this runnable.
            1 -> {
                (target as ResourcesCompat.FontCallback).onFontRetrieved(payload as Typeface?)
            }

            // The violation is logged with the message and then rethrown, so running this kind
            // always ends in an exception on the executing thread.
            3 -> {
                val message = target as String?
                val violation = payload as FragmentViolation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $message", violation)
                throw violation
            }

            // Instead of running the work here, this posts a ContextTask for the context to the
            // main looper. On API 28 and above the handler comes from Handler28Impl.createAsync;
            // below that it is a plain Handler on the main looper.
            4 -> {
                val initializer = target as ProfileInstallerInitializer
                val context = payload as Context?
                val mainHandler = if (Build.VERSION.SDK_INT >= 28) {
                    Handler28Impl.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // nextInt(1000) returns 0 to 999, so the delay is 5000 to 5999 ms. For example, a
                // draw of 250 posts the task after 5250 ms.
                val jitter = Random().nextInt(Math.max(1000, 1))
                val delayMillis = jitter + 5000
                mainHandler.postDelayed(
                    ContextTask(
                        context,
                        0
                    ), delayMillis.toLong()
                )
            }

            5 -> {
                val client = target as MultiInstanceInvalidationClient
                val tables = payload as Array<String>
                val tracker = client.invalidationTracker
                // The table names are copied before the lock is taken, so observers receive an
                // array separate from the one the caller holds.
                val copiedTables = tables.copyOf()
                // Iteration holds the observer map's monitor, which keeps out other code that
                // synchronizes on the same map. Observers flagged remote are skipped, and so are
                // entries whose wrapper is null.
                synchronized(tracker.observerMap) {
                    val observerIterator = tracker.observerMap.iterator()
                    while (observerIterator.hasNext()) {
                        val entry = observerIterator.next()
                        val key = entry.key as InvalidationTracker.Observer
                        val wrapper = entry.value as ObserverWrapper?
                        if (!key.isRemote) wrapper?.notifyByTableNames(copiedTables)
                    }
                }
            }

            // The secondary constructor uses this kind. It behaves like kind 0: it runs the
            // wrapped command and then calls runNext in finally. Without that call, active would
            // keep pointing at the finished task, and execute would never start the queue again.
            6 -> {
                val serialTask = payload as Runnable
                val pool = target as SerialExecutor
                try {
                    serialTask.run()
                } finally {
                    pool.runNext()
                }
            }

            // Kinds 7 through 23 only cast both operands to nullable types and pass them to a
            // static two-argument method. A null operand passes the cast unchanged, while a
            // non-null operand of the wrong type throws ClassCastException before the call.
            7 -> {
                com.applovin.impl.adview.a_2.q(
                    target as com.applovin.impl.adview.a_2?,
                    payload as AppLovinAd?,
                )
            }

            8 -> {
                com.applovin.impl.adview.a_2.n(
                    target as com.applovin.impl.adview.a_2?,
                    payload as WebView?,
                )
            }

            9 -> {
                com.applovin.impl.adview.a_2.e(
                    target as com.applovin.impl.adview.a_2?,
                    payload as MotionEvent?,
                )
            }

            10 -> {
                AppLovinAdServiceImpl.c(
                    target as AppLovinAdServiceImpl?,
                    payload as n9_2?,
                )
            }

            11 -> {
                com.applovin.impl.sdk.g_2.a(
                    target as com.applovin.impl.sdk.g_2?,
                    payload as View?,
                )
            }

            12 -> {
                com.applovin.impl.sdk.j_2.c(
                    target as com.applovin.impl.sdk.j_2?,
                    payload as String?,
                )
            }

            13 -> {
                com.applovin.impl.sdk.j_2.d(
                    target as com.applovin.impl.sdk.j_2?,
                    payload as Activity?,
                )
            }

            14 -> {
                com.applovin.impl.sdk.k_2.l(
                    target as com.applovin.impl.sdk.k_2?,
                    payload as AppLovinSdkInitializationConfiguration?,
                )
            }

            15 -> {
                com.applovin.impl.sdk.l_2.b(
                    target as com.applovin.impl.sdk.l_2?,
                    payload as AppLovinBidTokenCollectionListener?,
                )
            }

            16 -> {
                com.applovin.impl.sdk.m_2.a(
                    target as com.applovin.impl.sdk.m_2?,
                    payload as AppLovinBidTokenCollectionListener?,
                )
            }

            17 -> {
                com.applovin.impl.sdk.nativeAd.b_2.e(
                    target as com.applovin.impl.sdk.nativeAd.b_2?,
                    payload as AppLovinNativeAdImpl?,
                )
            }

            18 -> {
                com.applovin.impl.sdk.q_2.a(
                    target as com.applovin.impl.sdk.q_2?,
                    payload as Long?,
                )
            }

            19 -> {
                com.applovin.impl.sdk.w_2.c(
                    target as com.applovin.impl.sdk.w_2?,
                    payload as GetTopicsRequest?,
                )
            }

            20 -> {
                com.applovin.impl.sdk.w_2.e(
                    target as com.applovin.impl.sdk.w_2?,
                    payload as String?,
                )
            }

            21 -> {
                com.applovin.impl.sdk.w_2.d(
                    target as com.applovin.impl.sdk.w_2?,
                    payload as List<*>?,
                )
            }

            22 -> {
                AppLovinAdapterAdViewListener.a(
                    target as AppLovinAdapterAdViewListener?,
                    payload as AppLovinAd?,
                )
            }

            23 -> {
                NimbusMediationAdapter.NimbusAdapterAdViewListener.a(
                    target as NimbusMediationAdapter.NimbusAdapterAdViewListener?,
                    payload as AppLovinAd?,
                )
            }

            // This kind needs a SplashActivity and a RemoteConfig, and it must run on a thread
            // that has a Looper. The no-argument Handler constructors below bind to the calling
            // thread's Looper and throw if there is none.
            24 -> {
                val activity = target as SplashActivity
                val remoteConfig = payload as RemoteConfig
                // These two preload checks read AppConfig.isLoadNativeLanguage and
                // AppConfig.isLoadNativeLanguageSelect before the remote values below overwrite
                // them. They therefore use whatever values those flags held when this ran, and each
                // preload happens only while its ad slot (AppConfig.nativeLanguageAd or
                // AppConfig.nativeLanguageSelectAd) is still null.
                if (AppConfig.nativeLanguageAd == null && ConsentManager.getInstance(activity)
                        .canShowAds() && AppConfig.isLoadNativeLanguage
                ) {
                    // The language slot is loaded with PreloadCallback(1) and the language-select
                    // slot below with PreloadCallback(2). Each load is also requested only while
                    // ConsentManager reports that ads can be shown.
                    AdsManager.getInstance()
                        .loadNativeAd(
                            activity,
                            PreloadCallback(1),
                            activity.getString(R.string.native_language)
                        )
                }
                if (AppConfig.nativeLanguageSelectAd == null && ConsentManager.getInstance(activity)
                        .canShowAds() && AppConfig.isLoadNativeLanguageSelect
                ) {
                    AdsManager.getInstance().loadNativeAd(
                        activity, PreloadCallback(2), activity.getString(
                            R.string.native_language_select
                        )
                    )
                }

                // A flag read here takes effect only once it is copied into AppConfig below.
                // Reading a flag without assigning it changes nothing.
                val isLoadNativeLanguage = remoteConfig.getBoolean("is_load_native_language")
                val isLoadNativeLanguageSetting =
                    remoteConfig.getBoolean("is_load_native_language_setting")
                val isLoadNativeIntro1 = remoteConfig.getBoolean("is_load_native_intro1")
                val isLoadNativeIntro2 = remoteConfig.getBoolean("is_load_native_intro2")
                val isLoadNativeIntro3 = remoteConfig.getBoolean("is_load_native_intro3")

                val isLoadNativePopupPermission =
                    remoteConfig.getBoolean("is_load_native_popup_permission")
                val isLoadNativeHome = remoteConfig.getBoolean("is_load_native_home")

                // This value is logged below under the "devlog" tag as well as stored in
                // AppConfig.switchBannerCollapseBannerDefault.
                val switchBannerCollapseBannerDefault =
                    remoteConfig.getBoolean("switch_bannerCollapse_bannerDefault")

                val isLoadBannerCollapseHome = remoteConfig.getBoolean("is_load_banner_collapse_home")
                val isLoadBannerAll = remoteConfig.getBoolean("is_load_banner_all")
                val isLoadNativeSound = remoteConfig.getBoolean("is_load_native_sound")

                val isLoadInterSelectSound = remoteConfig.getBoolean("is_load_inter_select_sound")
                val isLoadNativeQuestion = remoteConfig.getBoolean("is_load_native_question")
                val isLoadInterAnswer = remoteConfig.getBoolean("is_load_inter_answer")
                val isLoadNativeGuide = remoteConfig.getBoolean("is_load_native_guide")
                val isLoadNativeDetailSound = remoteConfig.getBoolean("is_load_native_detail_sound")
                val isLoadNativeSetting = remoteConfig.getBoolean("is_load_native_setting")

                val isLoadFavouriteSound = remoteConfig.getBoolean("is_load_favourite_sound")

                Log.d(
                    "devlog",
                    "switch_bannerCollapse_bannerDefault: $switchBannerCollapseBannerDefault"
                )

                // The locals above are written to AppConfig only here, after every read has
                // finished. So if one of those getBoolean calls threw, none of these fields would
                // change.
                AppConfig.isLoadBannerCollapseHome = isLoadBannerCollapseHome
                AppConfig.isLoadInterAnswer = isLoadInterAnswer
                AppConfig.isLoadNativeHome = isLoadNativeHome
                AppConfig.isLoadNativeDetailSound = isLoadNativeDetailSound
                AppConfig.isLoadNativeQuestion = isLoadNativeQuestion
                AppConfig.isLoadInterSelectSound = isLoadInterSelectSound
                AppConfig.isLoadNativeSound = isLoadNativeSound
                AppConfig.isLoadNativeLanguage = isLoadNativeLanguage
                AppConfig.isLoadNativeLanguageSetting = isLoadNativeLanguageSetting
                AppConfig.isLoadNativeIntro1 = isLoadNativeIntro1
                AppConfig.isLoadNativeIntro2 = isLoadNativeIntro2
                AppConfig.isLoadNativeIntro3 = isLoadNativeIntro3
                AppConfig.isLoadNativePopupPermission = isLoadNativePopupPermission
                AppConfig.isLoadNativeGuide = isLoadNativeGuide
                AppConfig.isLoadBannerAll = isLoadBannerAll
                AppConfig.isLoadNativeSetting = isLoadNativeSetting
                AppConfig.switchBannerCollapseBannerDefault = switchBannerCollapseBannerDefault
                AppConfig.isLoadFavouriteSound = isLoadFavouriteSound

                // Each of these reads goes straight into AppConfig. An exception partway through
                // therefore leaves the earlier fields in this block already updated.
                AppConfig.isLoadNativeLanguageSelect = remoteConfig.getBoolean("is_load_native_language_select")
                AppConfig.isLoadInterIntro = remoteConfig.getBoolean("is_load_inter_intro")
                AppConfig.isLoadNativeGuideFirstOpen = remoteConfig.getBoolean("is_load_native_guide_first_open")
                AppConfig.isLoadNativePermission = remoteConfig.getBoolean("is_load_native_permission")
                AppConfig.isLoadNativePermissionNotification = remoteConfig.getBoolean("is_load_native_permission_notification")
                AppConfig.isLoadNativePermissionOverlay = remoteConfig.getBoolean("is_load_native_permission_overlay")
                AppConfig.isLoadNativeExit = remoteConfig.getBoolean("is_load_native_exit")
                AppConfig.isLoadNativeBack = remoteConfig.getBoolean("is_load_native_back")
                AppConfig.isLoadInterSound = remoteConfig.getBoolean("is_load_inter_sound")
                AppConfig.isLoadInterDetailSound = remoteConfig.getBoolean("is_load_inter_detail_sound")
                AppConfig.isLoadInterGuide = remoteConfig.getBoolean("is_load_inter_guide")
                AppConfig.isLoadInterSetting = remoteConfig.getBoolean("is_load_inter_setting")
                AppConfig.isLoadNativeIntro4 = remoteConfig.getBoolean("is_load_native_intro4")

                // interstitialCallback must be set before it is read into adCallback. Both branches
                // post the same callback instance.
                activity.interstitialCallback = AdFlowCallback(activity, 2)
                val adsUtil = AdsManager.getInstance()
                val placeAdInter = activity.getString(R.string.inter_splash)
                val adCallback = activity.interstitialCallback
                // When the splash interstitial is enabled, AdHelper's shared instance is created
                // on first use, and splashInterstitial is cleared to null before AdLoadTask is
                // posted. Otherwise the callback goes straight to NextActionRunnable. Both paths
                // wait 3000 ms.
                if (adsUtil.isSplashInterstitialEnabled()) {
                    if (AdHelper.instance == null) {
                        AdHelper.instance = AdHelper()
                    }
                    adsUtil.splashInterstitial = null
                    Handler().postDelayed(AdLoadTask(adsUtil, activity, placeAdInter, adCallback, 4), 3000L)
                } else {
                    Handler().postDelayed(com.nlbn.ads.util.NextActionRunnable(adCallback, 1), 3000L)
                }
            }

            25 -> {
                val tokenManager = target as AccessTokenManager
                // checkNotNull throws NullPointerException when payload is null, so the refresh
                // runs only with a non-null payload. Apart from this check, the payload is not
                // read.
                Intrinsics.checkNotNull(payload)
                tokenManager.refreshCurrentAccessToken()
            }

            // Sends an install ping at most once per applicationId. The preference key "ping" plus
            // the id stores the time of the first successful send. getLong's default of 0 means an
            // absent key reads as no ping recorded yet.
            26 -> {
                val context = target as Context
                val applicationId = payload as String
                val facebookSdk = FacebookSdk.INSTANCE
                // When the shield has already marked facebookSdk as crashing, the install ping
                // is skipped entirely.
                if (!CrashShieldHandler.isObjectCrashing(facebookSdk)) {
                    try {
                        val attributionIdentifiers = AttributionIdentifiers.getAttributionIdentifiers(context)
                        val preferences =
                            context.getSharedPreferences(
                                "com.facebook.sdk.attributionTracking",
                                Context.MODE_PRIVATE
                            )
                        // For applicationId "123", the key is "ping123".
                        val pingKey = "ping" + applicationId
                        val lastPing = preferences.getLong(pingKey, 0)
                        var publishParams: JSONObject? = null
                        try {
                            publishParams =
                                AppEventsLoggerUtility.getJSONObjectForGraphAPICall(
                                    GraphAPIActivityType.MOBILE_INSTALL_EVENT,
                                    attributionIdentifiers,
                                    AppEventsLogger.getAnonymousAppDeviceGUID(context),
                                    FacebookSdk.getLimitEventAndDataUsage(context),
                                    context,
                                )
                        } catch (e: JSONException) {
                            // This FacebookException is an Exception, so the empty catch further
                            // down absorbs it. The ping timestamp then stays unset, and a later
                            // run tries again.
                            throw FacebookException(
                                "An error occurred while publishing install.",
                                e
                            )
                        }
                        // For applicationId "123", the path is "123/activities".
                        val publishUrl = String.format(
                            "%s/activities", applicationId
                        )
                        // The request is built with no access token and no callback. It is sent
                        // only when lastPing is 0, because the && below short-circuits before
                        // executeAndWait, which blocks this thread until the response returns.
                        // After one success, no further request is made for this id.
                        val publishRequest =
                            GraphRequest.newPostRequest(
                                null,
                                publishUrl,
                                publishParams,
                                null,
                            )

                        // Remember the first successful install ping for this app id
                        if (lastPing == 0L && publishRequest.executeAndWait().error == null) {
                            val prefEditor = preferences.edit()
                            // apply writes to disk asynchronously, but the in-memory preferences
                            // see the new value at once.
                            prefEditor.putLong(pingKey, System.currentTimeMillis())
                            prefEditor.apply()
                            Logger.log(
                                LoggingBehavior.APP_EVENTS, "com.facebook.u",
                                "MOBILE_APP_INSTALL has been logged"
                            )
                        }
                    } catch (e: Exception) {} catch (e: Throwable) {
                        // Throwables that are not Exceptions are handed to the shield, which can
                        // then mark facebookSdk and suppress later runs.
                        CrashShieldHandler.handleThrowable(facebookSdk, e)
                    }
                }
            }

            // target must be a list of android.util.Pair, each holding a GraphRequest.Callback and
            // its GraphResponse. Every callback registered on the batch must be a
            // TokenRefreshBatchCallback. Any other element type throws ClassCastException and
            // stops the loop at that element.
            27 -> {
                val callbacks = target as ArrayList<*>
                val requests = payload as GraphRequestBatch

                // 1. Deliver each response to its callback
                for (item in callbacks) {
                    // Responses are delivered in list order, before any token update below. The
                    // callbacks therefore run while the current access token is still the one from
                    // before the refresh.
                    val pair = item as Pair<*, *>
                    (pair.first as GraphRequest.Callback).onCompleted(pair.second as GraphResponse)
                }

                // 2. Apply the refresh results to the current access token
                for (item in requests.callbacks) {
                    val entry = item as TokenRefreshBatchCallback
                    val currentToken = entry.accessToken
                    val refreshResult = entry.refreshResult
                    val permissionsCallSucceeded = entry.permissionsCallSucceeded
                    val permissions = entry.permissions
                    val declinedPermissions = entry.declinedPermissions
                    val expiredPermissions = entry.expiredPermissions
                    val tokenManager = entry.accessTokenManager

                    val newToken = refreshResult.accessToken
                    val newExpires = refreshResult.expiresAt
                    val newDataAccessExpirationTime = refreshResult.dataAccessExpirationTime
                    val newGraphDomain = refreshResult.graphDomain

                    // The continue inside try still runs the finally block. So
                    // tokenRefreshInProgress is cleared for every entry that reaches try, whether
                    // the token is replaced, the entry is skipped or an exception escapes.
                    try {
                        val instance = AccessTokenManager.Companion
                        // The refresh result is applied only when a current token exists and its
                        // userId passes the identity check against the token that started the
                        // refresh.
                        if (instance.getInstance().currentAccessToken != null) {
                            val cacheToken = instance.getInstance().currentAccessToken
                            if (cacheToken?.userId === currentToken.userId) {
                                // Nothing changes when all three hold: the permissions call
                                // failed, no new token string came back and expiresAt is 0. If any
                                // one of them differs, a new token is built.
                                if (!permissionsCallSucceeded.get() && newToken == null && newExpires == 0) {
                                    continue
                                }
                                var tokenExpires: Date? = currentToken.expires
                                // A nonzero expiresAt is read as absolute epoch seconds. Otherwise a
                                // nonzero expiresIn is read as seconds from now, so expiresIn = 3600 means one
                                // hour ahead. When both are 0, the old expiration is kept.
                                if (refreshResult.expiresAt != 0) {
                                    tokenExpires = Date(refreshResult.expiresAt * 1000L)
                                } else if (refreshResult.expiresIn != 0) {
                                    tokenExpires = Date(refreshResult.expiresIn * 1000L + Date().time)
                                }
                                // Fields the refresh did not return fall back to currentToken. The
                                // token string and graph domain use ?:, the data-access expiration
                                // uses a null check, and the three permission sets switch together
                                // on permissionsCallSucceeded. The data-access expiration arrives
                                // in seconds and is multiplied by 1000, so 60 becomes 60000 ms
                                // since the epoch. lastRefresh is set to now.
                                val newAccessToken = AccessToken(
                                    newToken ?: currentToken.token,  // tokenString
                                    currentToken.applicationId,  // applicationId
                                    currentToken.userId,         // userId
                                    if (permissionsCallSucceeded.get()) permissions else currentToken.permissions,  // permissions
                                    if (permissionsCallSucceeded.get()) declinedPermissions else currentToken.declinedPermissions,  // declinedPermissions
                                    if (!permissionsCallSucceeded.get()) currentToken.expiredPermissions else expiredPermissions,  // expiredPermissions
                                    currentToken.source,  // tokenSource
                                    tokenExpires,                          // expiration
                                    Date(),                                // lastRefresh
                                    if (newDataAccessExpirationTime != null) Date(newDataAccessExpirationTime * 1000L) else currentToken.dataAccessExpirationTime,  // dataAccessExpirationTime
                                    newGraphDomain ?: currentToken.graphDomain  // graphDomain
                                )
                                // The new token is stored through the shared instance from
                                // AccessTokenManager.Companion. entry.accessTokenManager is used
                                // only to clear the in-progress flag below.
                                instance.getInstance().setCurrentAccessToken(newAccessToken, true)
                            }
                        }
                    } finally {
                        tokenManager.tokenRefreshInProgress.set(false)
                    }
                }
            }

            else -> {
                // Reached for every kind without its own branch above, for example 2 or 28.
                addEventToStore()
            }
        }
    }

    /** Adds an app event to the in-memory store and flushes or schedules a flush. */
    private fun addEventToStore() {
        // Both operands are cast to nullable types. If getEventsFor returns null for the pair, ?.
        // skips addEvent without error.
        val accessTokenAppId = target as AccessTokenAppIdPair?
        val appEvent = payload as AppEvent?
        if (!CrashShieldHandler.isObjectCrashing(AppEventQueue::class.java)) {
            try {
                val eventStore = AppEventQueue.appEventCollection
                // Only the add runs under the event store's monitor. The count check below reads
                // the store again outside the lock.
                synchronized(eventStore) {
                    eventStore.getEventsFor(accessTokenAppId)?.addEvent(appEvent)
                }
                // If the store holds more than 100 events (the 101st added event is the first to
                // qualify) and the flush behavior is not EXPLICIT_ONLY, flushAndWait runs
                // synchronously on this thread. Otherwise, including EXPLICIT_ONLY with a large
                // count, a flush is scheduled 15 seconds out if none is pending.
                if (AppEventsLogger.getFlushBehavior() !=
                    AppEventsLogger.FlushBehavior.EXPLICIT_ONLY &&
                    AppEventQueue.appEventCollection.getEventCount() > 100
                ) {
                    AppEventQueue.flushAndWait(
                        FlushReason.EVENT_THRESHOLD
                    )
                } else if (AppEventQueue.scheduledFuture == null) {
                    // Checking scheduledFuture for null first means a burst of events shares one
                    // pending flush rather than queuing one flush per event.
                    AppEventQueue.scheduledFuture =
                        AppEventQueue.singleThreadExecutor.schedule(
                            AppEventQueue.flushRunnable,
                            15L,
                            TimeUnit.SECONDS,
                        )
                }
            } catch (e: Throwable) {
                // Every Throwable, errors included, goes to the shield. The shield can then mark
                // AppEventQueue so that later calls stop at the guard above.
                CrashShieldHandler.handleThrowable(AppEventQueue::class.java, e)
            }
        }
    }
}
