/*
 * Singleton bridge between a Cocos2d-x activity, the billing SDK's GameInterface and TalkingData
 * analytics. init must run first, because it stores the activity that the device queries, URL
 * opening, exit dialog and lifecycle forwarding all use. The static entry points take string keys
 * and return string results, and reach instance state through Instance().
 */
package org.cocos2dx.lua;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MROperator {
	private static MROperator mInstance = null;
	private Cocos2dxActivity mContext = null;
	private static Dialog exitAlertDialog = null;
	
	/**
	 * Creates the single shared instance lazily on first call.
	 */
	public static MROperator Instance()
	{
		if( mInstance == null )
		{
			mInstance = new MROperator();
		}
		return mInstance;
	}
	
	
	/**
	 * Must run before any instance method that reads mContext, or those calls dereference null.
	 */
	public void init( Cocos2dxActivity context )
	{
		mContext = context;

		GameInterface.initializeApp( context );
		TalkingDataGA.init( context, "YOUR_TALKINGDATA_APP_ID", "CMCC" );
	}
	
	/**
	 * Sends an event named by key with one parameter mapping key to val, so ("level","3") sends
	 * event "level" with {level=3}.
	 */
	public static void LogEvent(String key, String val)
	{
		Log.e("nick", "key::"+key+"  val11::"+val);
		Map<String,Object> map = new HashMap<String,Object>();
		map.put(key, val);
		TalkingDataGA.onEvent(key, map);
	}
	
	/**
	 * Returns an empty string if the device ID lookup throws; a null from getDeviceId is returned
	 * unchanged.
	 */
	public  String getIMEI()
	{
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE); 
		String imei = "";
		try{
			imei = tm.getDeviceId();
		
		}catch(Exception e){
		
			
		}
		return imei;
	}
		
	/**
	 * Returns "error" for a null or empty subscriber ID, a carrier label for the listed prefixes,
	 * "wrongProviders" for any other prefix, and an empty string if the lookup throws.
	 */
	public  String getProvidersName() {  
	    String ProvidersName = "";  
	    try
	    {
		    TelephonyManager telephonyManager = (TelephonyManager) (mContext.getSystemService(Context.TELEPHONY_SERVICE));
		    String IMSI = telephonyManager.getSubscriberId();
		    
		    if(IMSI != null && IMSI.length() > 0)
		    {
			    if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {  
			        ProvidersName = "中国移动";   
			        
			    } else if (IMSI.startsWith("46001")) {  
			        ProvidersName = "中国联通";   
			    } else if (IMSI.startsWith("46003")) {  
			        ProvidersName = "中国电信";   
			    }
			    else
			    {
			    	ProvidersName = "wrongProviders";
			    }
		    }
		    else
		    {
		    	ProvidersName = "error";
		    }
	    }
	    catch(Exception ex)
	    {
	    	
	    }
	    
	    return ProvidersName;  
	}  
	
	public void	OpenUrl(String strUrl)
	{
		Uri uri = null;
		if(!strUrl.startsWith("http"))
			uri = Uri.parse("http://" + strUrl);
		else
			uri = Uri.parse(strUrl);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);   
		mContext.startActivity(it); 
	}

	
	/**
	 * strVal is never read, and unknown keys return "true"; only "isMusic" can return "false",
	 * when music is disabled.
	 */
	public static String OperatorEvent(String strKey, String strVal)
	{
		String result = "true";
		if( strKey.equals("isMusic") )
		{
			if( !GameInterface.isMusicEnabled() )
					 result = "false";
		}
		
		else if( strKey.equals("Exit") )
		{
			Instance().exit();
			result = "true";
		}
		
		else if( strKey.equals("OpenUrl") )
		{
			GameInterface.viewMoreGames(Instance().mContext);
			result = "true";
		}
		
		return result;
	}
	
	/**
	 * Shows the SDK exit dialog; confirming kills the process, and cancelling leaves the game
	 * running.
	 */
	private void  exit(){
		GameInterface.exit(mContext,
				new GameInterface.GameExitCallback() {
					@Override
					public void onCancelExit() {
					
					}
					
					@Override
					public void onConfirmExit() {
						 android.os.Process.killProcess(android.os.Process.myPid());    
					     //退出程序    
						 System.exit(0);
					}
		});
	
	}
	
	public void onStart(){
		
	}
	
	/**
	 * Forwards the activity pause to TalkingData, pairing with onResume.
	 */
	public void onPause(){
		TalkingDataGA.onPause(mContext);
	}
	
	public void onResume() {
		TalkingDataGA.onResume(mContext);
	}

	public void onDestory(){
		
	}
}
