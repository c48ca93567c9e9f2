package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp

import com.google.android.gms.ads.nativead.NativeAd

/**
 * The remote ad switches (copied from remote config on the splash) and the native ads kept for
 * later screens.
 */
object AppConfig {
    /** Back presses on the sound list. */
    @JvmField var backPressCount = 0

    @JvmField var isLoadNativeLanguage = false // is_load_native_language
    @JvmField var isLoadNativeLanguageSetting = false // is_load_native_language_setting
    @JvmField var isLoadNativeHome = false // is_load_native_home
    @JvmField var isLoadInterAnswer = false // is_load_inter_answer
    @JvmField var isLoadInterSelectSound = false // is_load_inter_select_sound
    @JvmField var isLoadBannerCollapseHome = false // is_load_banner_collapse_home
    @JvmField var isLoadBannerAll = false // is_load_banner_all
    @JvmField var isLoadNativeIntro1 = false // is_load_native_intro1
    @JvmField var isLoadNativeIntro2 = false // is_load_native_intro2
    @JvmField var isLoadNativeIntro3 = false // is_load_native_intro3
    @JvmField var isLoadNativePopupPermission = false // is_load_native_popup_permission
    @JvmField var switchBannerCollapseBannerDefault = false // switch_bannerCollapse_bannerDefault
    @JvmField var isLoadNativeSound = false // is_load_native_sound
    @JvmField var isLoadNativeQuestion = false // is_load_native_question
    @JvmField var isLoadNativeGuide = false // is_load_native_guide
    @JvmField var isLoadNativeDetailSound = false // is_load_native_detail_sound
    @JvmField var isLoadNativeSetting = false // is_load_native_setting
    @JvmField var isLoadFavouriteSound = false // is_load_favourite_sound
    @JvmField var isLoadNativeLanguageSelect = false // is_load_native_language_select
    @JvmField var isLoadInterIntro = false // is_load_inter_intro
    @JvmField var isLoadNativeGuideFirstOpen = false // is_load_native_guide_first_open
    @JvmField var isLoadNativePermission = false // is_load_native_permission
    @JvmField var isLoadNativePermissionNotification = false // is_load_native_permission_notification
    @JvmField var isLoadNativePermissionOverlay = false // is_load_native_permission_overlay
    @JvmField var isLoadNativeExit = false // is_load_native_exit
    @JvmField var isLoadNativeBack = false // is_load_native_back
    @JvmField var isLoadInterSound = false // is_load_inter_sound
    @JvmField var isLoadInterDetailSound = false // is_load_inter_detail_sound
    @JvmField var isLoadInterGuide = false // is_load_inter_guide
    @JvmField var isLoadInterSetting = false // is_load_inter_setting
    @JvmField var isLoadNativeIntro4 = false // is_load_native_intro4

    @JvmField var nativeHomeAd: NativeAd? = null // native_home
    @JvmField var nativeAllAd: NativeAd? = null // native_all
    @JvmField var nativeLanguageSelectAd: NativeAd? = null // native_language_select
    @JvmField var nativeLanguageAd: NativeAd? = null // native_language
}
