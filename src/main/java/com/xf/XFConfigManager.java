/*
 * A lazily created singleton that reads channel, package, login, heartbeat interval and plugin
 * settings from the INI file xfConfig.ini and keeps a frame string in xfConfig.txt. loadConfig
 * must run first: it stores the context and creates both readers. Until then every getter returns
 * an empty string or map, and getFrame and setFrame need the data reader that loadConfig builds.
 * destroy drops the instance, so the next getInstance starts from empty state.
 */
package com.xf;

import android.content.Context;

import com.xf.common.io.XFDataReader;
import com.xf.common.io.XFIniReader;
import com.xf.common.io.XFKeyValueReader;

import java.io.IOException;
import java.util.HashMap;

public class XFConfigManager {

	private static XFConfigManager sXFConfigManager = null;
	
	private final String INI_CONFIG_NAME = "xfConfig.ini";
	private final String TXT_CONFIG_NAME = "xfConfig.txt";
	
	private final String DATA_TYPE_PLUGIN = "Plugin";
	private final String DATA_TYPE_CHANNEL = "Channel";
	private final String DATA_TYPE_PACKAGE = "Package";
	private final String DATA_TYPE_LOGIN = "Login";
	private final String DATA_TYPE_INTERVAL = "Interval";
	
	private final String LOGIN_TYPE = "XF_LOGIN_TYPE";
	private final String PLUGIN_TYPE_SDK = "XF_SDK";
	private final String PLUGIN_TYPE_TRACKING = "XF_TRACKING";
	private final String CHANNEL_ID = "XF_CHANNEL_ID";
	private final String PACKAGE_TYPE = "XF_PACKAGE_TYPE";
	private final String INTERVAL_VALUE = "XF_INTERVAL";
	
	private Context mCtx = null;
	
	private XFIniReader mIniReader = null;
	private XFDataReader mDataReader = null;
	private HashMap<String, String> mapPlugins = new HashMap<String, String>();
	private String mXFChannelID = "";
	private String mXFPackageType = "";
	private String mXFLoginType = "";
	private String mInterval = "";
	
	private XFConfigManager() 
	{
	}
	
	public static synchronized XFConfigManager getInstance()
	{
		if (sXFConfigManager == null)
			sXFConfigManager = new XFConfigManager();
		return sXFConfigManager;
	}
	
	public static void destroy() {
		sXFConfigManager = null;
	}
	
	public void loadConfig(Context cxt) {
		
		mCtx = cxt;
		
		// Readers are created only once and reused by later calls, even when a different context
		// is passed. If any step throws IOException, values read before it are kept and the rest
		// keep their previous values, which are empty on a first load.
		try {
			// INI config
			if (mIniReader == null)
				mIniReader = new XFIniReader(cxt, INI_CONFIG_NAME);
			
			// TXT data
			if (mDataReader == null)
				mDataReader = new XFDataReader(cxt, TXT_CONFIG_NAME);
			
			// 登录方式
			mXFLoginType = mIniReader.getValue(DATA_TYPE_LOGIN, LOGIN_TYPE);
			
			// SDK插件
			mapPlugins.put(PLUGIN_TYPE_SDK, mIniReader.getValue(DATA_TYPE_PLUGIN, PLUGIN_TYPE_SDK));
			
			// Tracking插件
			mapPlugins.put(PLUGIN_TYPE_TRACKING, mIniReader.getValue(DATA_TYPE_PLUGIN, PLUGIN_TYPE_TRACKING));
						
			// 渠道ID
			mXFChannelID = mIniReader.getValue(DATA_TYPE_CHANNEL, CHANNEL_ID);
			
			// 分包类型
			mXFPackageType = mIniReader.getValue(DATA_TYPE_PACKAGE, PACKAGE_TYPE);
			
			// 心跳时间
			mInterval = mIniReader.getValue(DATA_TYPE_INTERVAL, INTERVAL_VALUE);
			
		} 
		catch (IOException e) {
			e.printStackTrace();
		} 
	}
	
	public String getKeyValueConfig(String aPath, String aName) {
		String kvValue = "";
		try {
			// Opens a new reader on aPath for every call and returns an empty string when it fails
			// with IOException.
			XFKeyValueReader kv = new XFKeyValueReader(mCtx, aPath);
			kvValue = kv.getValue(aName);
		} catch (IOException e) {
			e.printStackTrace();
			kvValue = "";
		}
		return kvValue;
	}
	
	public HashMap<String, String> getPlugins() {
		// Returns the live map keyed by XF_SDK and XF_TRACKING, so changes made by callers alter
		// the manager's own state.
		return mapPlugins;
	}
	
	public String getChannelID() {
		return mXFChannelID;
	}
	
	public String getPackageType() {
		return mXFPackageType;
	}
	
	public String getLoginType() {
		return mXFLoginType;
	}
	
	public String getInterval() {
		
		// An empty interval becomes "60" and is stored, so later calls skip this check.
		if(mInterval.equals("")) {
			mInterval = "60";
		}		
		return mInterval;
	}
	
	public String getFrame() {
		
		// Passes the literal text "null", not a null reference.
		return mDataReader.readFileData("null");
	}
	
	public void setFrame(String aFrame) {
		
		mDataReader.writeFileData(aFrame);
	}
}
