/*
 * Sends the unblock request for a profile when run. It reads the profile id and block/ignore
 * suffix held by the enclosing listener, builds the request with code 1134 and queues it with the
 * activity's response listener under that code. It then adds the call to ApiClient's shared
 * pending list.
 */
package com.seldenor.viewprofile;

import RetrofitBase.ApiClient;

import com.seldenor.AppState;
import com.seldenor.common.Constants;

import parser.ApiResponse4;

import retrofit2.Call;

class ShortlistDialogActivity$5$1$1 implements Runnable {
	final ShortlistDialogActivity$5$1 parent;

	public ShortlistDialogActivity$5$1$1(ShortlistDialogActivity$5$1 outer) {
		super();
		this.parent = outer;
	}

	@Override
	public void run() {
		final Call<ApiResponse4> call = this.parent.this$1.this$0.RetroApiCall.unblockfromChat(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(Constants.UnBlockUsers(1134, this.parent.this$1.val$profileMatriId, this.parent.this$1.val$block_ignore)));
		ApiClient.getInstance().enqueueCall(call, this.parent.this$1.this$0.mListener,1134);
		ApiClient.pendingCalls.add(call);
	}
}
