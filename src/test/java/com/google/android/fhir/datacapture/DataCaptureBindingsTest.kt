/*
 * Inflates four generated view bindings under Robolectric and checks that each binding's fields
 * are the very views found by id in its inflated tree, including views reached through included
 * layouts.
 */
package com.google.android.fhir.datacapture

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.google.android.fhir.datacapture.databinding.FragmentLiveBarcodeBinding
import com.google.android.fhir.datacapture.databinding.InputErrorTextViewBinding
import com.google.android.fhir.datacapture.databinding.QuestionnaireItemBooleanTypePickerViewBinding
import com.google.android.fhir.datacapture.databinding.QuestionnaireItemSliderBinding
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataCaptureBindingsTest {

    /**
     * Material component views need a MaterialComponents theme to inflate.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
    )

    @After
    fun tearDown() {
        // Koin's global context outlives a test, so stopping it lets the next test's application
        // start it afresh.
        stopKoin()
    }

    @Test
    fun bindingsInflateAndBindTheirViews() {
        val parent = LinearLayout(inflater.context)
        val errorText = InputErrorTextViewBinding.inflate(inflater, parent, true)
        // With attachToParent true, the root is added to the parent, here as its only child.
        assertSame(parent.getChildAt(0), errorText.root)

        val picker = QuestionnaireItemBooleanTypePickerViewBinding.inflate(inflater)
        assertSame(picker.root.findViewById(R.id.yes_radio_button), picker.yesRadioButton)
        // The error text binding is an included layout, so its root is the view carrying that id.
        assertSame(picker.root.findViewById(R.id.error_text_view), picker.errorTextView.root)

        val barcode = FragmentLiveBarcodeBinding.inflate(inflater)
        assertSame(barcode.root.findViewById(R.id.flash_button), barcode.topActionBarInLiveCamera.flashButton)

        val slider = QuestionnaireItemSliderBinding.inflate(inflater)
        assertSame(slider.root.findViewById(R.id.slider), slider.slider)
    }
}
