/*
 * Implements TextWatcher with all three callbacks empty, so attaching it leaves the phone field's
 * typing unchanged and unchecked.
 */
package com.app.home.ui

import android.text.Editable
import android.text.TextWatcher

class PhoneTextWatcher : TextWatcher {
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
    }

}
