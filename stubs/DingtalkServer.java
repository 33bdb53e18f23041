// Stand-in for the two DingTalk open API calls the module makes; not the real server.
// Run: java stubs/DingtalkServer.java PORT stubs/dingtalk.properties
import com.sun.net.httpserver.HttpServer;
import java.io.FileReader;
import java.net.InetSocketAddress;
import java.util.*;

public class DingtalkServer {

	public static void main(String[] args) throws Exception {
		Properties data = new Properties();
		data.load(new FileReader(args[1]));
		Set<String> tokens = Collections.synchronizedSet(new HashSet<>());
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			Map<String, String> query = new HashMap<>();
			for (String pair : exchange.getRequestURI().getQuery().split("&")) {
				query.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
			}
			String body = "{\"errcode\":40014,\"errmsg\":\"invalid access_token\"}";
			if (exchange.getRequestURI().getPath().equals("/gettoken")) {
				if (query.get("appsecret").equals(data.getProperty("app." + query.get("appkey")))) {
					String token = UUID.randomUUID().toString().replace("-", "");
					// Tokens stay in this set for the life of the process, so they never expire
					// here, unlike DingTalk, where a token lapses after the expires_in seconds it
					// reports.
					tokens.add(token);
					body = "{\"errcode\":0,\"errmsg\":\"ok\",\"access_token\":\"" + token + "\",\"expires_in\":7200}";
				} else {
					body = "{\"errcode\":40089,\"errmsg\":\"invalid appkey or appsecret\"}";
				}
			} else if (tokens.contains(query.get("access_token"))) {
				String[] u = data.getProperty("code." + query.get("code"), "").split(",");
				body = u.length < 3 ? "{\"errcode\":40078,\"errmsg\":\"invalid code\"}"
						: "{\"errcode\":0,\"errmsg\":\"ok\",\"userid\":\"" + u[0] + "\",\"sys_level\":" + u[1] + ",\"is_sys\":" + u[2] + "}";
			}
			System.out.println(exchange.getRequestURI() + " -> " + body);
			byte[] bytes = body.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		System.out.println("DingTalk stand-in on http://127.0.0.1:" + args[0]);
	}
}
