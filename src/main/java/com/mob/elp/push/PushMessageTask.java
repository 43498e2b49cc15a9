/*
 * Parses a push payload from a Bundle's "data" string into a PushMessage on whatever thread runs
 * it. With no receivers registered, it parks the message in the dispatcher's pendingMessages,
 * keyed by the data field. Otherwise it dispatches the message at once.
 */
package com.mob.elp.push;

import android.os.Bundle;
import android.text.TextUtils;

import com.mob.elp.PushMessage;
import com.mob.elp.log.ElpLog;

class PushMessageTask implements Runnable {
	final Bundle bundle;
	final String data;
	final PushDispatcher owner;

	PushMessageTask(PushDispatcher dispatcher, Bundle bundle, String data) {
		this.owner = dispatcher;
		this.bundle = bundle;
		this.data = data;
	}

	public void run() {
		try {
			String str = this.bundle.getString("data");
			if(!TextUtils.isEmpty(str)) {
				PushMessage pm = PushMessage.createPushMessage(str, this.data);
				if(pm != null) {
					// Keep the message until a receiver is registered
					if(this.owner.receivers.size() <= 0) {
						this.owner.pendingMessages.put(this.data, pm);
					} else {
						PushDispatcher.dispatchMessage(this.owner, pm);
					}
				}
			}
		} catch(Throwable t) {
			// Any failure, including a null bundle or a parse error, is logged and swallowed, so
			// run never throws.
			ElpLog.getInstance().log(t);
		}
	}
}
