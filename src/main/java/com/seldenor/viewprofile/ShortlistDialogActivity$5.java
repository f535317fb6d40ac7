package com.seldenor.viewprofile;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * "Yes" of ShortlistDialogActivity's block/ignore confirmation: sends the unblock request (through
 * ShortlistDialogActivity$5$1) and opens the screen the member asked for, under request code
 * ReqType (1134).
 */
class ShortlistDialogActivity$5 implements DialogInterface.OnClickListener {
	final ShortlistDialogActivity this$0;
	final Intent val$intent;
	final String val$block_ignore;
	final int val$ReqType;
	final String val$profileMatriId;

	ShortlistDialogActivity$5(ShortlistDialogActivity activity, Intent intent, String block_ignore, int ReqType, String profileMatriId) {
		this.this$0 = activity;
		this.val$intent = intent;
		this.val$block_ignore = block_ignore;
		this.val$ReqType = ReqType;
		this.val$profileMatriId = profileMatriId;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		new Thread(new ShortlistDialogActivity$5$1(this)).start();
		this$0.startActivityForResult(val$intent, val$ReqType);
	}
}
