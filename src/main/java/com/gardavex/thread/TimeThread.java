package com.gardavex.thread;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class TimeThread extends Thread {
	private Handler hand;
	private static final AtomicIntegerFieldUpdater<TimeThread> REMAINING = AtomicIntegerFieldUpdater.newUpdater(TimeThread.class, "timeRemaining");
	/**
	 * Starts at 300 seconds and is public, so another thread may change it while the loop runs;
	 * such a write is seen and not lost to the decrement.
	 */
	public volatile int timeRemaining = 5 * 60;
	public TimeThread(Handler hand){
		this.hand = hand;
	}
	@Override
	public void run() {
		// Counts down once per second and reports the remaining seconds to the handler
		while(timeRemaining>0){
			// An interrupt cancels the countdown.
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}	
			REMAINING.decrementAndGet(this);
			Message msg=hand.obtainMessage();
			msg.what=200;
			// The value is autoboxed to Integer and taken after the decrement, so the last message
			// carries 0.
			msg.obj=timeRemaining;
			msg.arg1=4;
			hand.sendMessage(msg);
		}
	}
}
