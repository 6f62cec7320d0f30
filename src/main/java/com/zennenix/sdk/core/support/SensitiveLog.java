package com.zennenix.sdk.core.support;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public class SensitiveLog {

	public static final Pattern CHAR_PATTERN =  Pattern.compile("[0-9]*[a-z|A-Z]*[\u4e00-\u9fa5]*");



	/**
	 * Replaces every second matching character with '*'; a single character becomes "*".
	 * @param pin
	 * @return
	 */
	public static String mask(String pin) {
		// A null or empty pin is returned as it is.
		String result = pin;

		if (!TextUtils.isEmpty(pin)) {
			int length = pin.length();
			char character;
			int count = 1;
			boolean isMatched = false;
			if(1 == length) {
				result = String.valueOf('*');
			} else {
				StringBuilder sb = new StringBuilder(length);

				for(int i = 0; i < length; i ++){
					character = pin.charAt(i);
					isMatched = CHAR_PATTERN.matcher(String.valueOf(character)).matches();
					if(isMatched){
						// count only moves on qualifying characters, so "ab-cd" becomes "a*-c*": a
						// keeps, b masks, '-' is skipped, c keeps, d masks.
						if(count % 2 == 0) {
							character = '*';
						}
						count ++;
					}
					sb.append(character);
				}

				result = sb.toString();

			}
		}

		return result;
	}

	/**
	 * The prefix is kept as it is and only the content is masked, e.g. ("id=", "1234") gives
	 * "id=1*3*"; null or empty parts are left out.
	 */
	public static String maskAndJoin(String prefix, String content){
		StringBuilder sb = new StringBuilder(512);

		if(!TextUtils.isEmpty(prefix)){
			sb.append(prefix);
		}

		if(!TextUtils.isEmpty(content)){
			sb.append(mask(content));
		}

		return sb.toString();
	}

	/**
	 * With shouldMask false the text is returned unmasked; null or empty gives "".
	 */
	public static String maskIf(String prefix, boolean shouldMask){
		StringBuilder sb = new StringBuilder(512);

		if(!TextUtils.isEmpty(prefix)){
			sb.append(shouldMask? mask(prefix): prefix);
		}

		return sb.toString();
	}


	public static void logError(String tag, String msg){
		if(TextUtils.isEmpty(msg)){
			return;
		}
		// Because false is passed, the message is logged without masking.
		Log.e(tag, maskIf(msg, false));
	}

	public static void logErrorWithDetail(String tag, String content1, String content2){
		// The method logs when either part has text, and only content2 is masked.
		if(TextUtils.isEmpty(content1) && TextUtils.isEmpty(content2)){
			return;
		}
		Log.e(tag, maskAndJoin(content1, content2));
	}

	public static void logDebug(String tag, String msg){
		if(TextUtils.isEmpty(msg)){
			return;
		}
		maskIf(msg, false);
	}

}
