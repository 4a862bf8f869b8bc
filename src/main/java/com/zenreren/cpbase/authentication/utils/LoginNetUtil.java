/*
 * Network helpers for login requests: they report the active connection type and a site-local
 * address, build query strings, and run HTTP GETs whose bodies are parsed into a JSONObject. Every
 * changeParams overload returns a string beginning with '?' whenever it returns anything
 * non-empty. In get(), a timeout is the only failure raised as an exception; other failures return
 * null.
 */
package com.zenreren.cpbase.authentication.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginNetUtil {
	public static final int FLAG_ERROR = 0;
	public static final int FLAG_NO_NETWORK = 1;
	public static final int FLAG_TIMEOUT = 2;
	/**
	 * Default in milliseconds for both the connect and read timeouts used by get(String).
	 */
	private final int TIMEOUT = 4000;


	/** 网络是否可用 0=无网络 1=WIFI 2=4G？3=以太网 **/
	public int getNetworkState(Context context) {
		final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
		if (activeInfo != null && activeInfo.isAvailable()) {
			int type = activeInfo.getType();
			if (type == ConnectivityManager.TYPE_MOBILE) {
				return 2;
			} else if (type == ConnectivityManager.TYPE_WIFI) {
				return 1;
			}else if (type == ConnectivityManager.TYPE_ETHERNET) {
				return 3;
			}
		}
		// Reached both when no network is available and when the active type is not mobile, Wi-Fi
		// or Ethernet, such as a Bluetooth link.
		return 0;
	}

	/**
	 * 获取手机IP地址
	 */
	public String getIPAddress() {
		String ipAddress = "";
		try {
			// 遍历所用的网络接口中的所有IP地址，然后对IP进行筛选
			for (Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces(); enNetI.hasMoreElements(); ) {
				NetworkInterface netI = enNetI.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					// Keeps the first address that is site-local (10/8, 172.16/12 or 192.168/16
					// for IPv4) and not loopback or link-local; interface order decides which one
					// wins when several match.
					if (!inetAddress.isLinkLocalAddress() && !inetAddress.isLoopbackAddress() && inetAddress.isSiteLocalAddress()) {
						ipAddress = inetAddress.getHostAddress().toString();
						return ipAddress;
					}
				}
			}
		} catch (Exception ex) {
		}
		// Empty string when no address matches or the enumeration throws.
		return ipAddress;
	}

	private String intToIp(int paramInt) {
		// Reads the int lowest byte first: 0x0100A8C0 gives 192.168.0.1.
		return (paramInt & 0xFF) + "." + (0xFF & paramInt >> 8) + "."
				+ (0xFF & paramInt >> 16) + "." + (0xFF & paramInt >> 24);
	}

	public JSONObject get(String sUrl) throws SocketTimeoutException {
		return get(sUrl, TIMEOUT);
	}
	public JSONObject get(String sUrl, int timeOut) throws SocketTimeoutException {
		JSONObject result = null;
		long t1 = System.currentTimeMillis();
		InputStream is = null;
		HttpURLConnection httpURLConnection = null;
		try {
			URL url = new URL(sUrl);
			httpURLConnection = (HttpURLConnection) url.openConnection();
			httpURLConnection.setConnectTimeout(timeOut);
			httpURLConnection.setReadTimeout(timeOut);
			httpURLConnection.setDoInput(true);
			httpURLConnection.setRequestMethod("GET");
			// Only status 200 is read; any other status falls through the finally block and
			// returns null.
			if (httpURLConnection.getResponseCode() == 200) {
				is = httpURLConnection.getInputStream();
				String json = formatIsToString(is);
				if (json == null) {
					return null;
				}
				// An empty 200 body becomes a JSONObject with flag set to the string "true"
				// instead of failing the JSON parse.
				if ("".equals(json)) {
					Log.e("loginJson", "httpConnectionUrl:" + json);
					result = new JSONObject();
					result.put("flag", "true");
				} else {
					result = new JSONObject(json);
				}
				return result;
			}
		} catch (Exception e) {
			// A timeout is rethrown as a fresh SocketTimeoutException without the original
			// message; every other exception, including malformed JSON or URL, is swallowed and
			// yields null.
			if (e instanceof SocketTimeoutException) {
				throw new SocketTimeoutException();
			}
		} finally {
			try {
				long t2 = System.currentTimeMillis();
				if (httpURLConnection != null) {
					httpURLConnection.disconnect();
				}
				// formatIsToString has normally closed the stream already; closing it again does
				// no harm, and errors here are ignored.
				if (is != null) {
					is.close();
				}
			} catch (Exception e) {
			}
		}
		return null;
	}

	private String formatIsToString(InputStream is) {
		if (is == null) {
			return null;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] data = new byte[1024];
		int count = -1;
		try {
			// Copies in 1 KB chunks until end of stream, then decodes the whole buffer as UTF-8 at
			// once, so multi-byte characters split across chunks stay intact.
			while ((count = is.read(data)) != -1) {
				baos.write(data, 0, count);
			}
			baos.flush();
			baos.close();
			is.close();
			return new String(baos.toByteArray(), "utf-8");
		} catch (IOException e) {
			return null;
		}

	}

	public String changeParams(String methodName, String[] p) {
		StringBuilder sb = new StringBuilder();
		// Example: ("Login", {"a b", "c"}) gives ?method=Login&params=a%20b|c&datatype=json.
		sb.append("?method=");
		sb.append(methodName);
		sb.append("&params=");
		if (p != null) {
			for(String a:p){
				sb.append(encodeParams(a));
				sb.append("|");
			}
			// Drops the trailing '|'. An empty array has no trailing '|', so this cuts the '='
			// instead, giving "&params&datatype=json".
			sb = new StringBuilder(sb.substring(0, sb.length() - 1));
		}
		sb.append("&datatype=json");
		return sb.toString();
	}

	/**
	 * Same joining as the method-name overload but under one LoginParams key: {"u", "p w"} gives
	 * ?LoginParams=u|p%20w&datatype=json.
	 */
	public String changeParams(String[] p) {
		StringBuilder sb = new StringBuilder();
		sb.append("?");
		sb.append("LoginParams=");
		if (p != null) {
			for(String a:p){
				sb.append(encodeParams(a));
				sb.append("|");
			}
			sb = new StringBuilder(sb.substring(0, sb.length() - 1));
		}
		sb.append("&datatype=json");
		return sb.toString();
	}

	public String changeParams(HashMap<String, String> p) {
		StringBuilder sb = new StringBuilder();
		sb.append("?");
		// Order follows HashMap iteration, not insertion; only values are encoded, keys go in raw.
		for (Map.Entry<String, String> parma : p.entrySet()) {
			sb.append(parma.getKey());
			sb.append("=");
			sb.append(encodeParams(parma.getValue()));
			sb.append("&");
		}

		// Cuts the trailing '&': {a=1} gives ?a=1, while an empty map leaves just '?', which is
		// cut to an empty string.
		return sb.toString().substring(0, sb.toString().length() - 1);
	}

	/**
	 * Joins raw, unencoded values with '|': {"a", "b"} gives a|b, and an empty array gives an
	 * empty string.
	 */
	public String getParams(String[] par) {
		StringBuilder sb = new StringBuilder();
		for (String pp : par) {
			sb.append(pp);
			sb.append("|");
		}
		if (sb.toString().length() > 0) {
			sb = new StringBuilder(sb.substring(0, sb.length() - 1));
		}
		return sb.toString();
	}

	private String encodeParams(String params) {
		// Uri.encode percent-encodes the UTF-8 bytes of each character outside the unreserved set
		// and its second argument, so a space becomes %20 and '|' becomes %7C, keeping the raw '|'
		// separators unambiguous.
		return Uri.encode(params, "utf-8");
	}

	public String getIp(Context context){
		return "";
	}
}
