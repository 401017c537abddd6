/*
 * Handles any broadcast it receives by calling the three Statics check-and-set methods, then
 * Statics.setNextAlarm, in that order.
 */
package com.jalvivio.taghvim.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvivio.taghvim.Statics;

public class ReceiverOnBoot extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Statics.checkAzanAndSetAlarm();
		Statics.checkPreAzanAndSetAlarm();
		Statics.checkSpeakHourAndSetAlarm();
		Statics.setNextAlarm();
	}
}
