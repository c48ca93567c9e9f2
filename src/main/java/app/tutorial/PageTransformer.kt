/*
 * Shorter names for ViewPager2's page transformer and page-change callback types.
 */
package app.tutorial

import androidx.viewpager2.widget.ViewPager2

typealias PageTransformer = ViewPager2.PageTransformer

typealias PageChangeCallback = ViewPager2.OnPageChangeCallback
