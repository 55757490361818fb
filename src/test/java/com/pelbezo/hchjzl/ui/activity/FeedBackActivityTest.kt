/*
 * Drives the feedback screen through its enable rule and its submit. The submit button is enabled
 * only while both the suggestion field and the contact field hold text. A click clears both
 * fields, disables the button again and shows a success toast.
 */
package com.pelbezo.hchjzl.ui.activity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedBackActivityTest {
    @Test
    fun submitIsEnabledOnlyWithBothFieldsAndClearsThem() {
        val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val binding = activity.mBinding
        assertEquals("反馈", binding.mBoxHead.headTitles.text.toString())
        assertFalse(binding.mBoxBtn.isEnabled)

        // With only the suggestion filled, the button stays disabled. Each assertion follows its
        // setText without idling the looper, so the enabled state must update during the call.
        binding.mSuggestionEdit.setText("too slow")
        assertFalse(binding.mBoxBtn.isEnabled)
        binding.mConnectionEdit.setText("13800000000")
        assertTrue(binding.mBoxBtn.isEnabled)
        binding.mSuggestionEdit.setText("")
        assertFalse(binding.mBoxBtn.isEnabled)

        // Refilling the suggestion re-enables the button, so the click has both fields to submit.
        binding.mSuggestionEdit.setText("too slow")
        binding.mBoxBtn.performClick()
        assertEquals("", binding.mSuggestionEdit.text.toString())
        assertEquals("", binding.mConnectionEdit.text.toString())
        assertFalse(binding.mBoxBtn.isEnabled)
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
    }
}
