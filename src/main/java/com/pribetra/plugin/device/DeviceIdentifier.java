/*
 * Resolves a device id by asking each IdSource constant in declaration order and caching the first
 * non-null result in a volatile static. Later calls return that cached value without locking.
 * Double-checked locking on the class keeps concurrent first callers from querying the sources
 * twice. If every source fails or returns null, the method throws IdentifierException.
 */
package com.pribetra.plugin.device;

import android.content.Context;
import android.content.pm.PackageManager;

import com.pribetra.plugin.exception.IdentifierException;

public class DeviceIdentifier {
	private static volatile String cachedDeviceId = null;

	// Tries each source in turn and caches the first id it yields
	public static String getDeviceId(Context context, boolean inTestMode)
			throws IdentifierException {
		String val = cachedDeviceId;
		if (val == null) {
			synchronized (DeviceIdentifier.class) {
				if ((val = cachedDeviceId) == null) {
					for (IdSource source : IdSource.values()) {
						try {
							val = source.getId(context);
							// Assigning null here leaves the cache empty, so the loop moves on to
							// the next source.
							cachedDeviceId = val;
						} catch (IdentifierException ex) {
							val = null;
						}
						if (val != null) {
							break;
						}
					}
					if (val == null) {
						throw new IdentifierException();
					}
				}
			}
		}
		return val;
	}

	// Throws if the given permission has not been granted to this package
	static void requirePermission(Context context, String permission) {
		if (context.getPackageManager().checkPermission(permission, context.getPackageName())
				!= PackageManager.PERMISSION_GRANTED) {
			throw new SecurityException("Permission " + permission + " is required");
		}
	}
}
