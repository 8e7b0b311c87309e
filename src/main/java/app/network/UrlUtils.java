/*
 * Builds, encodes, decodes and parses URL query strings, moving data between maps, Android Bundles
 * and query text. buildQueryString and bundleToQueryString join key=value pairs as given, without
 * escaping, so any escaping has to happen before the call. parseQueryString goes the other way and
 * decodes each value into a Bundle. encodeSpecialChars escapes only a fixed set of punctuation.
 * encodeMinimal escapes everything outside ASCII letters, digits and SAFE_CHARS, and urlEncode
 * uses URLEncoder with its output adjusted.
 */
package app.network;

import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class UrlUtils
{
	/**
	 * These are the characters besides ASCII letters and digits that encodeMinimal leaves as they
	 * are. The field is public and not final, so changing it changes that method's output
	 * everywhere.
	 */
	public static String SAFE_CHARS = "-_.!~*'()\"";

	public static String buildQueryString(String baseUrl, Map<String, Object> params)
	{
		StringBuilder queryString = new StringBuilder(baseUrl);
		int i = 0;
		// With null or empty params the base URL comes back unchanged.
		if (params != null && params.size() > 0)
			for (Map.Entry<String, Object> entry : params.entrySet())
			{
				if (i == 0)
					queryString.append('?');
				else
					queryString.append('&');
				queryString.append(entry.getKey());
				queryString.append('=');
				queryString.append(entry.getValue());
				i++;
			}
		return queryString.toString();
	}

	/**
	 * 
	 * @param input
	 * @return - the encoded string
	 */

	public static String encodeSpecialChars(String input)
	{
		StringBuilder result = new StringBuilder();
		// Works per UTF-16 char. Anything not listed, including '%', '&', '=' and '/', is copied
		// as is, so "a b&c" becomes "a%20b&c".
		for (int i = 0; i < input.length(); i++)
		{
			char c = input.charAt(i);
			switch (c)
			{
			case ' ':
				result.append("%20");
				break;
			case '!':
				result.append("%21");
				break;
			case '$':
				result.append("%24");
				break;
			case '#':
				result.append("%23");
				break;
			case '\'':
				result.append("%27");
				break;
			case '(':
				result.append("%28");
				break;
			case ')':
				result.append("%29");
				break;
			case '*':
				result.append("%2A");
				break;
			case '+':
				result.append("%2B");
				break;
			case ',':
				result.append("%2C");
				break;
			case ';':
				result.append("%3B");
				break;
			case '@':
				result.append("%40");
				break;
			case '[':
				result.append("%5B");
				break;
			case ']':
				result.append("%5D");
				break;
			case '?':
				result.append("%3F");
				break;
			default:
				result.append(c);
				break;
			}
		}
		return result.toString();
	}

	/**
	 * 
	 * @param input
	 * @return - return the encoded string
	 */

	public static String encodeMinimal(String input)
	{
		StringBuilder builder = new StringBuilder();
		// Splitting into code points keeps surrogate pairs together, so a character outside the
		// BMP is encoded as its four UTF-8 bytes instead of two separate halves.
		int[] inputChars = input.codePoints().toArray();
		for (int c : inputChars)
		{
			// Letters, digits and SAFE_CHARS pass through; any other char becomes, for each of its
			// UTF-8 bytes, '%' plus two lowercase hex digits, e.g. '/' gives "%2f" and a tab "%09".
			if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (SAFE_CHARS.indexOf(c) != -1))
			{
				builder.appendCodePoint(c);
			}
			else
			{
				// UTF-8 bytes above 0x7F are negative in Java, but %x formats a Byte as its
				// unsigned value. For example, 'é' gives the bytes 0xC3 0xA9 and the text
				// "%c3%a9".
				for (byte b : new String(Character.toChars(c)).getBytes(StandardCharsets.UTF_8))
					builder.append(String.format("%%%02x", b));
			}
		}
		return builder.toString();
	}

	/**
	 * 
	 * @param query
	 * @return - the decoded query string
	 */

	public static String urlDecode(String query)
	{
		try
		{
			// URLDecoder turns '+' into a space and %XX sequences into UTF-8 bytes. A malformed
			// escape such as "%zz" throws IllegalArgumentException, which is not caught here.
			return URLDecoder.decode(query, "utf-8");
		}
		catch (UnsupportedEncodingException e)
		{
			// UTF-8 is a charset every Java platform must support, so this branch only satisfies
			// the checked exception.
			return null;
		}
	}

	public static String urlEncode(String url)
	{
		try
		{
			// URLEncoder produces form encoding, so the replacements adjust it: '+' (an encoded
			// space) becomes %20, '*', which it leaves alone, becomes %2A, and %7E goes back to
			// '~'. For example, "a b*~" gives "a%20b%2A~". A literal '+' in the input was already
			// encoded as %2B and is not touched.
			return URLEncoder.encode(url, "utf-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
		}
		catch (UnsupportedEncodingException e)
		{
			return null;
		}
	}

	/**
	 * 
	 * @param b
	 * @return - the query string
	 */
	public static String bundleToQueryString(Bundle b)
	{
		// A null bundle yields an empty string, and unlike buildQueryString no '?' is ever added.
		if (b == null) return "";
		StringBuilder builder = new StringBuilder();
		boolean first = true;
		for (String key : b.keySet())
		{
			if (first)
			{
				first = false;
			}
			else
			{
				builder.append("&");
			}
			// getString returns null for keys whose value is not a String, so such entries are
			// written as key=null.
			builder.append(key).append("=").append(b.getString(key));

		}
		return builder.toString();
	}

	/**
	 * 
	 * @param s
	 * @return - the Bundle
	 */

	public static Bundle parseQueryString(String s)
	{

		Bundle result = new Bundle();
		if (s != null)
		{
			// The whole input is also stored under "url", so a query with its own url parameter
			// overwrites it.
			result.putString("url", s);
			String[] params = s.split("&");
			for (String p : params)
			{
				// split("=") drops pairs without a value, such as "a" or "a=", and for "a=b=c"
				// keeps only "b". For example, "x=1&y=%20" yields x="1" and y=" ". The
				// one-argument decode uses the platform's default charset.
				String[] keyValue = p.split("=");
				if (keyValue.length > 1)
				{
					result.putString(keyValue[0], URLDecoder.decode(keyValue[1]));
				}
			}
		}
		return result;
	}
}
