/*
 * The sources of a device id, tried in declaration order: the phone's device id, which needs
 * READ_PHONE_STATE, then the system's ANDROID_ID. A source with nothing to give returns null or
 * throws IdentifierException.
 */
package com.pribetra.plugin.device;

import android.Manifest;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.pribetra.plugin.exception.IdentifierException;

enum IdSource {
	TELEPHONY {
		@Override
		String getId(Context context) throws IdentifierException {
			try {
				DeviceIdentifier.requirePermission(context, Manifest.permission.READ_PHONE_STATE);
				TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				return tm == null ? null : tm.getDeviceId();
			} catch (SecurityException e) {
				throw new IdentifierException();
			}
		}
	},
	ANDROID_ID {
		@Override
		String getId(Context context) {
			return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
	};

	abstract String getId(Context context) throws IdentifierException;
}
