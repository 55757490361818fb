package com.pelbezo.hchjzl.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelbezo.hchjzl.ui.fragment.BlankFragment
import com.pelbezo.hchjzl.ui.fragment.LishiFragment
import com.pelbezo.hchjzl.ui.fragment.WodeFragment

/** The main screen's pages in the order of the bottom navigation: home, history, mine. */
class ViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> BlankFragment()
        1 -> LishiFragment()
        else -> WodeFragment()
    }
}
