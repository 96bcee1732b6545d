/*
 * WebPageActivity subclass with no added behaviour; ActivityRegistrar pairs the two.
 */
package com.quasara.netconrecov.android;

import com.app.ui.WebPageActivity;

public class SimpleWebViewActivity extends WebPageActivity {
}
