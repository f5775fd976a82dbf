/*
 * Empty subclass that adds no fields or methods to BaseActivity.
 */
package com.us.shipin.actv;

public class CommentActivity extends BaseActivity {
	
}
