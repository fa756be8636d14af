/*
 * Callbacks with the same signatures as TextWatcher's three hooks for a search field, plus
 * cancel-button and search-icon actions.
 */
package com.ixvafen.zycheguanjia.lmpl;

import android.text.Editable;

public interface TopBarEditTextSearchImpl {
    void etBeforeTextChanged(CharSequence s, int start, int count, int after);
    void etOnTextChanged(CharSequence s, int start, int before, int count);
    void etAfterTextChanged(Editable s);
    void etCancelBtn();
    void ivSearchRequire();
}
