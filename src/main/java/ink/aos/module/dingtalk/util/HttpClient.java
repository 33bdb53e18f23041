/*
 * Fetches a URL with a plain GET and returns the whole body decoded as UTF-8, rethrowing any I/O
 * failure unchecked so callers need no throws clause.
 */
package ink.aos.module.dingtalk.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP 工具类
 */
public class HttpClient {

	public static String doGet(String url) {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
