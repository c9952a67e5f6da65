/*
 * Stand-in for the Cocos2d-x engine's helper: only ending the process.
 */
package org.cocos2dx.lib;

public class Cocos2dxHelper {

	public static void terminateProcess() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
