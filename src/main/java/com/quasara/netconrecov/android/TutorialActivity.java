/*
 * Same-named subclass of the library TutorialActivity that adds nothing; ActivityRegistrar pairs
 * them.
 */
package com.quasara.netconrecov.android;

public class TutorialActivity extends com.app.ui.TutorialActivity {

}
