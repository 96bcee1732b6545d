package com.quasara.netconrecov.android;

import com.app.ui.FinishTarget;

public class SimpleWebViewActivity extends FinishTarget {
}
