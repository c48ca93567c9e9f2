package com.bumptech.glide

import com.google.android.gms.ads.nativead.NativeAd

/**
 * The remote ad switches (copied from remote config on the splash) and the native ads kept for
 * later screens.
 */
object c_2 {
    /** Back presses on the sound list. */
    @JvmField var a = 0

    @JvmField var b = false // is_load_native_language
    @JvmField var c = false // is_load_native_language_setting
    @JvmField var d = false // is_load_native_home
    @JvmField var e = false // is_load_inter_answer
    @JvmField var f = false // is_load_inter_select_sound
    @JvmField var g = false // is_load_banner_collapse_home
    @JvmField var h = false // is_load_banner_all
    @JvmField var i = false // is_load_native_intro1
    @JvmField var j = false // is_load_native_intro2
    @JvmField var k = false // is_load_native_intro3
    @JvmField var l = false // is_load_native_popup_permission
    @JvmField var m = false // switch_bannerCollapse_bannerDefault
    @JvmField var n = false // is_load_native_sound
    @JvmField var o = false // is_load_native_question
    @JvmField var p = false // is_load_native_guide
    @JvmField var q = false // is_load_native_detail_sound
    @JvmField var r = false // is_load_native_setting
    @JvmField var s = false // is_load_favourite_sound
    @JvmField var t = false // is_load_native_language_select
    @JvmField var u = false // is_load_inter_intro
    @JvmField var v_2 = false // is_load_native_guide_first_open
    @JvmField var w = false // is_load_native_permission
    @JvmField var x = false // is_load_native_permission_notification
    @JvmField var y = false // is_load_native_permission_overlay
    @JvmField var z = false // is_load_native_exit
    @JvmField var A = false // is_load_native_back
    @JvmField var B = false // is_load_inter_sound
    @JvmField var C = false // is_load_inter_detail_sound
    @JvmField var D = false // is_load_inter_guide
    @JvmField var E = false // is_load_inter_setting
    @JvmField var F = false // is_load_native_intro4

    @JvmField var G: NativeAd? = null // native_home
    @JvmField var H: NativeAd? = null // native_all
    @JvmField var I: NativeAd? = null // native_language_select
    @JvmField var J: NativeAd? = null // native_language
}
