package com.seldenor.viewprofile;

/**
 * Background step of the "Yes" chain: hands the unblock request (ShortlistDialogActivity$5$1$1)
 * to the activity's main thread, where its reply is delivered.
 */
class ShortlistDialogActivity$5$1 implements Runnable {
	final ShortlistDialogActivity$5 this$1;

	ShortlistDialogActivity$5$1(ShortlistDialogActivity$5 outer) {
		this.this$1 = outer;
	}

	@Override
	public void run() {
		this$1.this$0.runOnUiThread(new ShortlistDialogActivity$5$1$1(this));
	}
}
