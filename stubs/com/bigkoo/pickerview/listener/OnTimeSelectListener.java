// Replacement for the unserved library com.bigkoo pickerview: told of the date chosen in the picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** v is the view the picker was shown for; null, as show() names none. */
    void onTimeSelect(Date date, View v);
}
